/*
 * Shows every comment for one goods item in a paged list with pull-to-refresh and load-more.
 * initData wires the adapter, dividers and listeners, then loads page 1. Each load goes through
 * CommonUtil.netRv against "goodsComments" with goodsId, page and a limit of 10. The callback
 * stores the returned list and toggles the empty-state text. The title shows the comment count
 * taken from the intent, and tapping it navigates back.
 */
package com.weltedor.kingmall.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.CommentsListAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.GoodCommentsBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.RecycleViewDivider;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;
import java.util.List;

public class GoodsAllCommentsListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @IntentData
    private int id = -1;
    /**
     * Used only for the title text; it is not recomputed from the loaded comments.
     */
    @IntentData
    private int num = 0;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Handed to netRv as the list to fill, and replaced by whatever list the callback returns.
     */
    List<GoodCommentsBean.DataBean> dataList = new ArrayList<>();

    @Override
    public void initView() {
        tvTitle.setText("评价（" + num + "）");
        mImmersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .init();
    }

    private CommentsListAdapter commentsListAdapter;

    @Override
    public void initData() {
        commentsListAdapter = new CommentsListAdapter();
        rvCommentList.setAdapter(commentsListAdapter);
        // Both decorations stay attached: a 10dp light-gray divider and a 5px transparent one.
        rvCommentList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, SizeUtils.dp2px(10),
                Color.parseColor("#eeeeee")));
        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        rvCommentList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 5, getResources().getColor(R.color.colorTransparent)));
        initListener();
        // Listeners are registered before the first load, so refresh and load-more work as soon as
        // page 1 is requested.
        loadData(1);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the spinner after a fixed 2000 ms, whether or not the
                // request has finished.
                refreshLayout.finishRefresh(2000);
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // ++page raises the field before the call, and loadData stores it back. After page
                // 1 the next load-more asks for page 2, and a pull-to-refresh resets it to 1.
                loadData(++page);
            }
        });
    }

    /**
     * Last requested page number; it is 0 until the first loadData(1) in initData.
     */
    private int page;

    private void loadData(int page) {
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        params.put("page", page);
        params.put("limit", "10");

        // The page number goes to netRv together with the adapter and the current list. The
        // callback receives the resulting list.
        CommonUtil.<GoodCommentsBean.DataBean>netRv(new GoodCommentsBean(), commentsListAdapter, dataList, "goodsComments",
                params, page, new NetListCallBack<GoodCommentsBean.DataBean>() {
                    @Override
                    public void callBack(List<GoodCommentsBean.DataBean> dataList) {
                        GoodsAllCommentsListActivity.this.dataList = dataList;
                        // The empty-state text shows when the returned list is null or has no
                        // items, and is hidden otherwise.
                        if (GoodsAllCommentsListActivity.this.dataList == null || GoodsAllCommentsListActivity.this.dataList.size() == 0) {
                            tvEmpty.setVisibility(View.VISIBLE);
                        } else
                            tvEmpty.setVisibility(View.GONE);
                    }
                });
    }

    @OnClick(R.id.tv_title)
    public void onViewClicked() {
        onBackPressed();

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_goods_comments;
    }
}
