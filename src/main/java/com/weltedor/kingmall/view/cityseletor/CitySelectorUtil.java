/*
 * Shows a bottom popup with three linked scroll pickers for province, city and district, filled
 * from the address.json asset, which Gson parses into a tree of CitySelectorJson nodes. The chosen
 * names and indexes are kept in static fields. Choosing a province rebuilds the city and district
 * lists, choosing a city rebuilds the districts using the stored province index, and the confirm
 * button passes the three names to the caller's callback and dismisses the popup. The popup is
 * also kept in a static field, so isShowing can report on it and dismiss it.
 */
package com.weltedor.kingmall.view.cityseletor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.utils.PopupUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CitySelectorUtil {
    /**
     * provinceIndex is the index of the chosen province in city_list; cityIndex is the index of
     * the chosen city in that province.
     */
    private static Integer provinceIndex;
    private static Integer cityIndex;
    /**
     * These three names are what the confirm button hands to the callback; the pickers' select
     * listeners and the start-up code below overwrite them.
     */
    private static String selectedProvince;
    private static String selectedCity;
    private static String selectedDistrict;
    /**
     * Set each time citySelector runs and never cleared in this class.
     */
    private static PopupUtil popupWindow;

    /**
     * Returns true once citySelector has created a popup, whether or not it is still on screen;
     * with isDismissing true it also dismisses it.
     */
    public static boolean isShowing(boolean isDismissing){
        if(popupWindow!=null){
            if(isDismissing)popupWindow.dismiss();
            return true;
        }else
            return false;
    }

    public interface CitySelectorCallBack{
        void callBack(String province, String city, String district);
    }

    /**
     * The popup is shown before the data is loaded, so if reading or parsing fails, the exception
     * is only printed and the popup stays up with whatever the pickers already got.
     */
    public static void citySelector(final Activity activity, final CitySelectorCallBack callBack){
        View view = View.inflate(activity, R.layout.picker_view0, null);
        popupWindow = PopupUtil.getInstance(activity, view).showBottom();
        final PickerScrollView picker1 = view.findViewById(R.id.pickerscrlllview1);
        final PickerScrollView picker2 = view.findViewById(R.id.pickerscrlllview2);
        final PickerScrollView picker3 = view.findViewById(R.id.pickerscrlllview3);

        try {
            view.findViewById(R.id.picker_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The district can be an empty string when the chosen city has no child list.
                    LogUtils.e("a,b,c:"+selectedProvince+selectedCity+selectedDistrict);
                    callBack.callBack(selectedProvince,selectedCity,selectedDistrict);
                    if(popupWindow!=null)popupWindow.dismiss();
                }
            });

            // readText closes this stream once it has read it.
            InputStream inputStream = activity.getAssets().open("address.json");
            final String textStr = readText(inputStream);
            LogUtils.e("textStr:" + textStr);

            // The TypeToken carries the generic List<CitySelectorJson> type, which a plain class
            // literal cannot express, so Gson builds CitySelectorJson elements.
            final List<CitySelectorJson> city_list = new Gson().fromJson(textStr, new TypeToken<List<CitySelectorJson>>() {
            }.getType());

            LogUtils.e("____" + city_list.size());

            final List<Pickers> list1 = new ArrayList<>();
            for (int i = 0; i < city_list.size(); i++) {
                // The show id is the entry's index as a string; the select listeners parse it back
                // into provinceIndex and cityIndex.
                list1.add(new Pickers(city_list.get(i).getName(), i + ""));
                if(i==0)selectedProvince=city_list.get(i).getName();
            }
            picker1.setData(list1);
            picker1.setSelected(0);

            final List<Pickers> list2 = new ArrayList<>();
            // Fills the city picker from the first province; an empty province list makes get(0)
            // throw, which the outer catch handles.
            for (int i = 0; i < city_list.get(0).getChilds().size(); i++) {
                list2.add(new Pickers(city_list.get(0).getChilds().get(i).getName(), i+""));
                if(i==0)selectedCity=city_list.get(0).getChilds().get(i).getName();
            }
            picker2.setData(list2);
            picker2.setSelected(0);

            final List<Pickers> list3 = new ArrayList<>();
            // Built as a city choice below builds it: cleared first, and a city whose only child
            // has its own name lists that child's children.
            selectedDistrict="";
            // A null district list leaves list3 empty and the district name empty.
            List<CitySelectorJson> districts = city_list.get(0).getChilds().get(0).getChilds();
            // Example: city "A" with a single child also named "A" that has children "x" and "y"
            // shows x and y, with "x" selected.
            if (districts != null && districts.size()==1&&TextUtils.equals(city_list.get(0).getChilds().get(0).getName(),districts.get(0).getName())) {
                districts = districts.get(0).getChilds();
            }
            if (districts != null) {
                for (int i = 0; i < districts.size(); i++) {
                    list3.add(new Pickers(districts.get(i).getName(), i+""));
                    if(i==0)selectedDistrict=districts.get(i).getName();
                }
            }
            picker3.setData(list3);
            // The third picker is given no selected index when it has nothing to show.
            if (list3.size() > 0) {
                picker3.setSelected(0);
            }
            // the pickers start at the first entry
            provinceIndex = 0;
            cityIndex = 0;

            // Rebuilds the lists in order: the province, then its cities with the first one
            // selected, then the districts of that first city.
            picker1.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(Pickers pickers) {
                    try {

                        // The show id was set to the list index when the entries were built, so
                        // parsing it gives the position in city_list.
                        provinceIndex = Integer.parseInt(pickers.getShowId());
                        selectedProvince=pickers.getShowConetnt();
                        list2.clear();
                        for (int i = 0; i < city_list.get(provinceIndex).getChilds().size(); i++) {
                            list2.add(new Pickers(city_list.get(provinceIndex).getChilds().get(i).getName(), i+""));
                            if(i==0)selectedCity=city_list.get(provinceIndex).getChilds().get(i).getName();
                        }
                        picker2.setData(list2);
                        picker2.setSelected(0);
                        // Reset before the district lookup below, because that lookup reads
                        // cityIndex and the new province may have fewer cities than the old one.
                        cityIndex = 0;
                        list3.clear();

                        selectedDistrict="";
                        if (city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds() != null) {
                            // a city whose only child has its own name: list that child's children instead
                            if(city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().size()==1&&TextUtils.equals(city_list.get(provinceIndex).getChilds().get(cityIndex).getName(),city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(0).getName())){
                                // Uses the grandchildren of the city's single, same-named child as
                                // the districts; the first of them becomes the selected district.
                                for (int i = 0; i < city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(0).getChilds().size(); i++) {
                                    list3.add(new Pickers(city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(0).getChilds().get(i).getName(), i + ""));
                                    if (i == 0) selectedDistrict =city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(0).getChilds().get(i).getName();
                                }
                            }else {
                                for (int i = 0; i < city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().size(); i++) {
                                    list3.add(new Pickers(city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(i).getName(), i + ""));
                                    if (i == 0) selectedDistrict =city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(i).getName();
                                }
                            }

                        }
                        picker3.setData(list3);
                        if (list3 != null && list3.size() > 0) {
                            picker3.setSelected(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Rebuilds only the district list; the province fields stay as they are.
            picker2.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(Pickers pickers) {
                    try {
                        // Uses the current province index provinceIndex, so a city index always refers to
                        // cities of the province last chosen.
                        cityIndex = Integer.parseInt(pickers.getShowId());
                        selectedCity=pickers.getShowConetnt();
                        list3.clear();
                        selectedDistrict="";
                        if (city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds() != null) {
                            // a city whose only child has its own name: list that child's children instead
                            if(city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().size()==1&&TextUtils.equals(city_list.get(provinceIndex).getChilds().get(cityIndex).getName(),city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(0).getName())){
                                for (int i = 0; i < city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(0).getChilds().size(); i++) {
                                    list3.add(new Pickers(city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(0).getChilds().get(i).getName(), i + ""));
                                    if (i == 0) selectedDistrict =city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(0).getChilds().get(i).getName();
                                }
                            }else {
                                for (int i = 0; i < city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().size(); i++) {
                                    list3.add(new Pickers(city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(i).getName(), i + ""));
                                    if (i == 0) selectedDistrict =city_list.get(provinceIndex).getChilds().get(cityIndex).getChilds().get(i).getName();
                                }
                            }
                        }
                        picker3.setData(list3);
                        if (list3 != null && list3.size() > 0) {
                            picker3.setSelected(0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Picking a district only changes the name handed to the callback; the indexes stay
            // the same.
            picker3.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(Pickers pickers) {
                    try {
                        selectedDistrict=pickers.getShowConetnt();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stream as UTF-8 line by line. It appends "\n" after every line, the last one
     * included, and closes the stream.
     */
    private static String readText(InputStream inputStream)
            throws Exception {
        InputStreamReader inputStreamReader = new InputStreamReader(
                inputStream, "utf-8");
        BufferedReader bufReader = new BufferedReader(inputStreamReader);
        // The buffer collects the text with one "\n" after each line.
        StringBuffer buffer = new StringBuffer("");
        String str;
        // readLine strips each line ending, so "\r\n" endings come out as "\n" in the result.
        while ((str = bufReader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        bufReader.close();
        return buffer.toString();
    }

}
