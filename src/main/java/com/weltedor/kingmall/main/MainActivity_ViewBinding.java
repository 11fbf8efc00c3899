/*
 * Connects a MainActivity to its layout with ButterKnife by finding seven required views by id and
 * assigning them to the activity's fields. None of them get listeners here; MainActivity registers
 * its own on the RadioGroup. unbind nulls the seven fields and can run only once per binding.
 */
package com.weltedor.kingmall.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity has
        // set its content view, or every required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException quoting its description if the id is missing
        // under source or the view has a different class.
        target.firstTabContainer = Utils.findRequiredViewAsType(source, R.id.first_tab_container, "field 'firstTabContainer'", FrameLayout.class);
        target.mainHomeHomeRadioButton = Utils.findRequiredViewAsType(source, R.id.main_home_home_radioButton, "field 'mainHomeHomeRadioButton'", RadioButton.class);
        target.mainHomeClassRadioButton = Utils.findRequiredViewAsType(source, R.id.main_home_class_radioButton, "field 'mainHomeClassRadioButton'", RadioButton.class);
        target.mainHomeCircleRadioButton = Utils.findRequiredViewAsType(source, R.id.main_home_circle_radioButton, "field 'mainHomeCircleRadioButton'", RadioButton.class);
        target.mainHomeShopcarRadioButton = Utils.findRequiredViewAsType(source, R.id.main_home_shopcar_radioButton, "field 'mainHomeShopcarRadioButton'", RadioButton.class);
        target.mainHomeMyRadioButton = Utils.findRequiredViewAsType(source, R.id.main_home_my_radioButton, "field 'mainHomeMyRadioButton'", RadioButton.class);
        target.mainHomeBottomLayout = Utils.findRequiredViewAsType(source, R.id.main_home_bottom_layout, "field 'mainHomeBottomLayout'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            // this.target is nulled below on the first call, so a repeated unbind fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so code such as the RadioGroup listener
        // must not reach them once bindings are cleared.
        target.firstTabContainer = null;
        target.mainHomeHomeRadioButton = null;
        target.mainHomeClassRadioButton = null;
        target.mainHomeCircleRadioButton = null;
        target.mainHomeShopcarRadioButton = null;
        target.mainHomeMyRadioButton = null;
        target.mainHomeBottomLayout = null;
    }
}
