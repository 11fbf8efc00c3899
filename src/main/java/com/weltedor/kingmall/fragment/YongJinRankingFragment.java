/*
 * Shows a ranking list fetched from "user/sumUpRanking" for the type given to newInstance, with
 * the current user's own record inserted as the first row. loadData is overridden to parse the raw
 * response into the ranking bean itself, so getBeans, which returns null here, is not used for
 * this screen. When the response has a map, the first row is the user's record, so the empty text
 * appears whenever the list holds one row or none.
 */
package com.weltedor.kingmall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.adapter.YongJinRankingAdapter;
import com.weltedor.kingmall.base.BaseBean;
import com.weltedor.kingmall.base.BaseListFragment;
import com.weltedor.kingmall.bean.YongJinRankingBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;

public class YongJinRankingFragment extends BaseListFragment {

    @IntentData
    private int type;
    public static YongJinRankingFragment newInstance(int type) {
        Bundle args = new Bundle();
        YongJinRankingFragment fragment = new YongJinRankingFragment();
        // type is also kept in the Bundle, so a recreated fragment gets it back.
        fragment.type = type;
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("type",type);
        return params;
    }

    @Override
    protected String getUrl() {
        return "user/sumUpRanking";
    }

    @Override
    protected BaseBean getBeans() {
        return null;
    }


    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new YongJinRankingAdapter();
    }

    @Override
    public void initView(View view) {
        // ll is the base fragment's container; only its background changes here.
        ll.setBackgroundColor(Color.WHITE);
    }


    @Override
    protected void loadData(int page) {
        // Stores the requested page before the request is sent.
        this.page = page;
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        OkGoUtils.normalRequest(url, getParams(), new onNormalRequestListener() {

            @Override
            public void onError(Response<String> response) {

            }

            @Override
            public void onSuccess(String s, int code) {
                if (code==0){
                    // The whole response string is parsed with the shared Gson into the ranking
                    // bean.
                    YongJinRankingBean yongJinRankingBean = GsonUtils.getGson().fromJson(s,YongJinRankingBean.class);
                    if(yongJinRankingBean!=null&&yongJinRankingBean.getMap()!=null){
                        // The server list replaces dataList rather than adding to it, so each load
                        // shows only that response.
                        dataList=yongJinRankingBean.getMap().getRecordResumeVos();
                        //将自己信息插入第一条
                        YongJinRankingBean.MapBean.RecordResumeVoBean bean = yongJinRankingBean.getMap().getRecordResumeVo();
                        // A null server list becomes an empty one so the user's record can still
                        // be inserted at the top.
                        if(dataList==null){
                            dataList=new ArrayList<>();
                        }
                        dataList.add(0,bean);
                    }
                    // If the bean or its map is missing, dataList keeps its previous contents and
                    // those are shown again.
                    mAdapter.setNewData(dataList);

                    // One row means only the user's own record, so it counts as empty: if the
                    // server returns no other records, the list is [self] and the empty text
                    // shows.
                    if (dataList == null||dataList.size()==0||dataList.size()==1) {//没有数据
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {//有数据
                        tvEmpty.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
