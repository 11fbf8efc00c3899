/*
 * Tab screen of the user's first- and second-level team members, with each tab title showing a
 * count. initView clears isLoad and requests the counts for the stored user id. When the success
 * callback runs, initData is called again so getItems rebuilds the titles with the fetched
 * numbers.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.base.BaseTabActivity;
import com.weltedor.kingmall.fragment.MyTeamFragment;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamActivity extends BaseTabActivity {
    /**
     * Zero until the count request succeeds and parses; getItems reads both counts when building
     * the titles.
     */
    private int firstCount;
    private int secondCount;

    @Override
    protected String initTitle() {
        return "我的团队";
    }

    @Override
    public void initView() {
        super.initView();
        // Cleared before the request and set again only in the success callback's finally block;
        // onError leaves it false.
        isLoad = false;
        HttpParams params = new HttpParams();
        params.put("userId", SharedPreferencesHelper.getUserId());
        OkGoUtils.normalRequest("user/userGroupNum", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                try {
                    JSONObject object = new JSONObject(result).getJSONObject("map");
                    // The map's "userGroupererji" value goes to the second-level count and
                    // "userGroupyiji" to the first.
                    secondCount = object.getInt("userGroupererji");
                    firstCount = object.getInt("userGroupyiji");

                } catch (JSONException e) {
                    LogUtils.e("异常：" + e.toString());
                    e.printStackTrace();
                } finally {
                    // Runs even when parsing fails, so the tabs are still rebuilt, with counts
                    // left at their earlier values (zero at first).
                    trackIndicator.setVisibleNum(2);
                    isLoad = true;
                    initData();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        // Levels 1 and 2 match the order of the titles in getItems.
        fragments.add(MyTeamFragment.newInstance(1));
        fragments.add(MyTeamFragment.newInstance(2));
        return fragments;
    }

    @Override
    protected String[] getItems() {
        // For example, counts of 3 and 5 give "一级团队(3)" and "二级团队(5)".
        return new String[]{"一级团队(" + firstCount + ")", "二级团队(" + secondCount + ")"};
    }

    @Override
    protected void selectChange(boolean isAsc) {

    }
}
