/*
 * Shows the logged-in user's team members for one team type, fetched from "user/userGroup".
 * loadData is overridden to make a single request with the saved user id and the type. It parses
 * the reply as UserGroupsBean and replaces the adapter's data in one step. Load-more is switched
 * off, so there is no paging.
 */
package com.weltedor.kingmall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.adapter.MyTeamAdapter;
import com.weltedor.kingmall.base.BaseListFragment;
import com.weltedor.kingmall.bean.UserGroupsBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.List;

public class MyTeamFragment extends BaseListFragment {
    @IntentData
    private int type;

    // type：团队类型，作为请求参数传给接口
    public static MyTeamFragment newInstance(int type) {
        Bundle args = new Bundle();
        MyTeamFragment fragment = new MyTeamFragment();
        // type is also in the Bundle, so a fragment the system recreates gets it back.
        fragment.type = type;
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UserGroupsBean getBeans() {
        return new UserGroupsBean();
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("userId", SharedPreferencesHelper.getUserId());
        params.put("type", type);
        return params;
    }

    @Override
    protected void loadData(int page) {
        // The page is stored but never sent with this request.
        this.page = page;
        String url = getUrl();
        // With an empty URL nothing is requested and the list stays as it is.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OkGoUtils.normalRequest(url, getParams(), new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                // Only code 0 updates the list; other codes, and onError, leave the current rows
                // and empty text unchanged.
                if (code == 0) {
                    UserGroupsBean userGroupsBean = GsonUtils.getGson().fromJson(json, UserGroupsBean.class);
                    if (userGroupsBean != null) {
                        List<UserGroupsBean.UserGroupBean> userGroup = userGroupsBean.getUserGroup();
                        // setNewData replaces the rows rather than appending them; a null or empty
                        // userGroup shows the empty text instead.
                        mAdapter.setNewData(userGroup);
                        if (userGroup == null || userGroup.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else {
                            tvEmpty.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new MyTeamAdapter();
    }

    @Override
    public void initView(View view) {
        // Load-more is turned off because loadData always replaces the whole list rather than
        // adding a page.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected String getUrl() {
        return "user/userGroup";
    }

    /**
     * Taps on team members do nothing.
     */
    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
