/*
 * Stand-in for CityPicker 2's builder (com.zaaach.citypicker.CityPicker): show() lists the located
 * city first, then every city in the app's assets/address.json, in a dialog; a tap picks the city,
 * and backing out reports a cancel.
 */
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    private FragmentActivity activity;
    private LocatedCity locatedCity;
    private OnPickListener listener;

    public static CityPicker from(FragmentActivity activity) {
        CityPicker picker = new CityPicker();
        picker.activity = activity;
        return picker;
    }

    /**
     * The flag is ignored; in CityPicker 2 it turns on the picker's enter and exit animation.
     */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike CityPicker 2, which opens its own full-screen picker with search, an index bar and
     * its bundled city list, this stub reads the app's assets and shows a plain list dialog, and
     * it never calls onLocate.
     */
    public void show() {
        final List<City> cities = new ArrayList<>();
        if (locatedCity != null && locatedCity.getName().length() > 0) {
            cities.add(locatedCity);
        }
        try (InputStream in = activity.getAssets().open("address.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                JSONArray childs = province.optJSONArray("childs");
                for (int j = 0; childs != null && j < childs.length(); j++) {
                    cities.add(new City(childs.getJSONObject(j).getString("name"), province.getString("name"), ""));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("address.json", e);
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onPick(which, cities.get(which));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
