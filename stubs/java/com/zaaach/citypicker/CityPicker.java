/*
 * Stand-in for CityPicker 2's builder (com.zaaach.citypicker.CityPicker): the app only configures
 * it and never shows it, so it keeps the settings it is given.
 */
package com.zaaach.citypicker;

import android.support.v4.app.FragmentActivity;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.LocatedCity;

public class CityPicker {

    private LocatedCity locatedCity;
    private OnPickListener listener;

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker();
    }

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
}
