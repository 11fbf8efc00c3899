/*
 * Shows the user's messages from "user/userMsgs" in a refreshable list, ten per page. initData
 * loads page 1, pull-to-refresh reloads page 1, and load-more requests the next page; all three go
 * through loadData. loadData hands the adapter, the current list and the page to a shared helper
 * and keeps the list that the helper reports back. Tapping an order message opens the order detail
 * screen, using the message tag as the order id.
 */
package com.weltedor.kingmall.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.order.OrderDetailActivity;
import com.weltedor.kingmall.adapter.MessageNotifactionListAdpater;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.MessageBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseFragment {
    /**
     * The page requested last; load-more increments it, and a refresh sets it back to 1 through
     * loadData.
     */
    private int page = 1;
    /**
     * Replaced by the list the helper returns, so item clicks read the same data the helper passes
     * back.
     */
    private List<MessageBean.DataBean> messageDataList = new ArrayList<>();
    private MessageNotifactionListAdpater messageNotifactionListAdpater;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        messageNotifactionListAdpater = new MessageNotifactionListAdpater();
        // Divider of height 1 in a transparent colour, which leaves a gap between rows.
        rvMessage.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.colorTransparent)));
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMessage.setAdapter(messageNotifactionListAdpater);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2000 ms, whether or not the request has
                // finished.
                refreshLayout.finishRefresh(2000);
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Pre-increment: when page is 1, load-more asks for page 2.
                loadData(++page);
            }
        });
        messageNotifactionListAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean.DataBean item = messageDataList.get(position);
                // Only mode 1 leads anywhere; a tap on any other mode is ignored.
                switch (item.getMsgMode()) {

                    case 1:
                        //订单相关跳转到订单详情
                        CommonUtil.startIntent(getActivity(), OrderDetailActivity.class, Integer.parseInt(item.getTag()));
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initData() {
        loadData(1);
    }

    private void loadData(int page) {
        // Stores the page so the next load-more continues from it.
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", "10");
        CommonUtil.netRv(new MessageBean(), messageNotifactionListAdpater, messageDataList, "user/userMsgs", params, page, new NetListCallBack<MessageBean.DataBean>() {
            @Override
            public void callBack(List<MessageBean.DataBean> dataList) {
                messageDataList = dataList;
            }
        });
    }
}
