/*
 * Paged list of the user's past messages or complaints, chosen by the type passed in the intent.
 * The same type picks the title, the adapter and the endpoint URL, so one screen serves both
 * records. The base list calls these hooks; loadJPush also reloads page 1.
 */
package com.weltedor.kingmall.activity.personal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.adapter.LiuYanReplyAdapter;
import com.weltedor.kingmall.base.BaseListActivity;
import com.weltedor.kingmall.bean.LiuYanReplyBean;
import com.weltedor.kingmall.utils.intent.IntentData;

public class LiuYanReplyActivity extends BaseListActivity<LiuYanReplyBean, LiuYanReplyBean.DataBean> {

    @IntentData
     int type = 0;//留言0或投诉1

    @Override
    protected String initTitle() {
        return type==0?"留言记录":"投诉记录";
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        // Reloads from page 1 after the base handling.
        loadData(1);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new LiuYanReplyAdapter(type);
    }

    @Override
    protected LiuYanReplyBean getBeans() {
        return new LiuYanReplyBean();
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        // Ten records per page.
        params.put("limit", 10);
        return params;
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected String getUrl() {
        return type == 0 ? "user/lookFeed" : "user/lookReport";
    }
}
