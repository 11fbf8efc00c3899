/*
 * Shows the city picker as soon as the view is built, and ends the activity on either a pick or a
 * cancel, so the screen only hosts the picker.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

/**
 * Opens the city picker with the passed city and province shown as the located city, and returns
 * the picked city as "city".
 */
public class CitySeletorActivity extends BaseActivity {

  @IntentData
  private String province = "";
  @IntentData
  private String city = "";

  @Override
  public void initView() {
    // The located city shown by the picker is built from the passed city and province, with an
    // empty third argument.
    CityPicker.from(this)      //activity或者fragment
        .enableAnimation(false)    //关闭动画效果
        .setLocatedCity(new LocatedCity(city, province, ""))
        .setOnPickListener(new OnPickListener() {
          @Override
          public void onPick(int position, City data) {
            CitySeletorActivity.this.city = data.getName();
            // The field is overwritten first, so the "city" extra carries the picked name, not the
            // one passed in.
            setResult(RESULT_OK, new Intent().putExtra("city", city));
            finish();
          }

          @Override
          public void onCancel() {
            // No setResult is called here, so the caller receives RESULT_CANCELED.
            finish();
          }

          @Override
          public void onLocate() {
          }
        }).show();
  }

  @Override
  public int getLayoutContentId() {
    return R.layout.activity_city_seletor;
  }

  @Override
  public void initData() {

  }
}
