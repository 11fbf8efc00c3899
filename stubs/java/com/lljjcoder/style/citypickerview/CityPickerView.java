/*
 * Stand-in for citypickerview's CityPickerView: a dialog with a wheel each for province, city and
 * district, read from the app's assets/address.json ([{name, childs:[{name, childs:[{name}]}]}]);
 * OK reports the choice, Cancel reports a cancel.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityPickerView {

    private Context context;
    private JSONArray provinces;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public void init(Context context) {
        this.context = context;
        try (InputStream in = context.getAssets().open("address.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            provinces = new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("address.json", e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < config.getWheelCount(); i++) {
            final int wheel = i;
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel + 1, null);
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, config.getDefaultProvince());
        // The choice is shown in an AlertDialog of NumberPicker wheels here, not in the library's
        // own popup wheel view.
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener must be set before OK or Cancel is tapped; a null listener
                        // is not checked.
                        listener.onSelected(new ProvinceBean(name(0)), new CityBean(name(1)), new DistrictBean(name(2)));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    /** Fills a wheel with the places under the choice of the wheel before it, and those after. */
    private void fill(int wheel, String preset) {
        if (wheel >= config.getWheelCount()) {
            return;
        }
        JSONArray places = places(wheel);
        String[] names = new String[Math.max(places.length(), 1)];
        names[0] = "";
        int selected = 0;
        for (int i = 0; i < places.length(); i++) {
            names[i] = places.optJSONObject(i).optString("name");
            if (names[i].equals(preset)) {
                selected = i;
            }
        }
        wheels[wheel].setDisplayedValues(null);
        wheels[wheel].setMinValue(0);
        wheels[wheel].setMaxValue(names.length - 1);
        wheels[wheel].setDisplayedValues(names);
        wheels[wheel].setValue(selected);
        wheels[wheel].setWrapSelectorWheel(config.isCyclic(wheel));
        fill(wheel + 1, wheel == 0 ? config.getDefaultCity() : config.getDefaultDistrict());
    }

    private JSONArray places(int wheel) {
        JSONArray places = provinces;
        for (int i = 0; i < wheel && places.length() > 0; i++) {
            places = places.optJSONObject(wheels[i].getValue()).optJSONArray("childs");
            if (places == null) {
                return new JSONArray();
            }
        }
        return places;
    }

    private String name(int wheel) {
        if (wheel >= config.getWheelCount()) {
            return "";
        }
        JSONArray places = places(wheel);
        return places.length() == 0 ? "" : places.optJSONObject(wheels[wheel].getValue()).optString("name");
    }
}
