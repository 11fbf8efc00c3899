/*
 * Shows flash-sale hour tabs in which a row's layout position is its hour, labelled like 9:00,
 * with a status found by comparing that hour to the current hour. Which tab is selected is kept in
 * selectedMap, keyed by position, and setNewData rebuilds it with only position 0 selected. A
 * click runs setItemClick, which selects only that key, redraws, and scrolls the tab into view
 * before the external listener is told. setNewData must run before any row binds, because convert
 * reads the map.
 */
package com.weltedor.kingmall.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.listener.OnAdapterItemClickListener;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XianShiTabAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLinearLayoutManager;

    public XianShiTabAdapter(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {
        super(R.layout.item_xianshigou_tab);
        this.mRecyclerView = recyclerView;
        this.mLinearLayoutManager = linearLayoutManager;
    }

    /**
     * Null until setNewData; then it holds one entry per data position.
     */
    private Map<Integer, Boolean> selectedMap;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The item itself is never read; for example, position 9 shows 9:00.
        int currentPosition = helper.getLayoutPosition();
        helper.setText(R.id.tv_time, currentPosition + ":00");
        // Hour of the device's local time, 0 to 23.
        int hour = new Date().getHours();
        // At 10 o'clock, tab 11 is upcoming, tab 10 is in progress, and tab 9 has already started.
        if (hour < currentPosition) {
            helper.setText(R.id.tv_zhuangtai, "即将开场");
        } else if (hour >= currentPosition && hour < currentPosition + 1) {
            helper.setText(R.id.tv_zhuangtai, "抢购进行中");
        } else {
            helper.setText(R.id.tv_zhuangtai, "已开抢");
        }
        ImageView ivUnselect = helper.getView(R.id.iv_unchecked);
        ImageView ivSelect = helper.getView(R.id.iv_checked);
        TextView tvZhuangTai = helper.getView(R.id.tv_zhuangtai);
        // Unboxing needs an entry for every bound position, and setNewData provides one.
        boolean selected = selectedMap.get(helper.getLayoutPosition());
        if (selected) {
            ivSelect.setVisibility(View.VISIBLE);
            ivUnselect.setVisibility(View.GONE);
            tvZhuangTai.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            ivSelect.setVisibility(View.GONE);
            ivUnselect.setVisibility(View.VISIBLE);
            tvZhuangTai.setTextColor(mContext.getResources().getColor(R.color.color_tab));
        }
        // A new listener is set on each bind and keeps the position from that bind.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection and scroll are updated before the external listener is notified.
                setItemClick(currentPosition);
                if (listener != null) {
                    listener.onItemClick(XianShiTabAdapter.this, v, currentPosition);
                }
            }
        });
    }

    private OnAdapterItemClickListener listener;

    public void setOnItemClickListener(OnAdapterItemClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
    }

    /**
     * Marks only the given position as selected, redraws all tabs, then scrolls so the tab is at
     * or near the start of the list; a position with no key leaves every tab unselected.
     */
    public void setItemClick(int position) {
        for (Map.Entry<Integer, Boolean> entry : selectedMap.entrySet()) {
            if (entry.getKey() == position) {
                // Putting an existing key only replaces its value, which is not a structural
                // change, so doing it while iterating entrySet does not throw.
                selectedMap.put(entry.getKey(), true);
            } else {
                selectedMap.put(entry.getKey(), false);
            }
        }
        notifyDataSetChanged();

        if (position >= 0 && position < getItemCount()) {
            //第一个可见位置
            mRecyclerView.stopScroll();
            int firstItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
            int endPosition = mLinearLayoutManager.findLastVisibleItemPosition();
            // The target is at or above the first visible row, e.g. first visible 3 and click 2,
            // so scroll back to it.
            if (position<=firstItemPosition){
                mRecyclerView.smoothScrollToPosition(position);
            }else if (position<=endPosition){
                //获取该项顶部在rv中的偏移
                int top = mRecyclerView.getChildAt(position-firstItemPosition).getTop();
                mRecyclerView.smoothScrollBy(0,top);
            }else {
                // The target is below the visible rows, so scroll until it appears.
                mRecyclerView.smoothScrollToPosition(position);
            }

        }
    }

    @Override
    public void setNewData(@Nullable List<Object> data) {
        // Rebuilt before super.setNewData so that the redraw this triggers finds an entry for
        // every position.
        selectedMap = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
        super.setNewData(data);
    }
}
