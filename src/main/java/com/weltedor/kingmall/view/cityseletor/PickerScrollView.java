/*
 * Wraps NumberPicker so its wheel shows the display text of a list of Pickers, and reports the
 * Pickers at each new index the wheel moves to.
 */
package com.weltedor.kingmall.view.cityseletor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of entries; turning it reports the entry it stops on.
 */
public class PickerScrollView extends NumberPicker {

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }

    private List<Pickers> data;

    public PickerScrollView(Context context) {
        super(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<Pickers> data) {
        this.data = data;
        // An empty list still gives one blank entry, since the picker needs at least one value;
        // the listener ignores that index because it is not below data.size().
        String[] names = new String[Math.max(data.size(), 1)];
        names[0] = "";
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).getShowConetnt();
        }
        // Old names are cleared before the range changes, so the picker never pairs the new range
        // with an older, shorter array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
    }

    public void setSelected(int index) {
        setValue(index);
    }

    public void setOnSelectListener(final onSelectListener listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (newVal < data.size()) {
                    listener.onSelect(data.get(newVal));
                }
            }
        });
    }
}
