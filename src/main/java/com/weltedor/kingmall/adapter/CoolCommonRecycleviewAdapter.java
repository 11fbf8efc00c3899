/*
 * A base RecyclerView adapter in which every row inflates the same layoutId into a
 * CoolRecycleViewHolder. Binding is left to the subclass's onBindView, which reads mDatas by
 * position.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list of rows of one layout; a subclass fills each row in onBindView. The list may be null
 * until setmDatas gives one.
 */
public abstract class CoolCommonRecycleviewAdapter<T> extends RecyclerView.Adapter<CoolRecycleViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public CoolCommonRecycleviewAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        this.layoutId = layoutId;
    }

    /**
     * Only swaps the list; rows redraw when the adapter is next notified, for example through
     * notifyDataSetChanged.
     */
    public void setmDatas(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public CoolRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the layout params still
        // come from parent.
        return new CoolRecycleViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CoolRecycleViewHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be shown before its data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void onBindView(CoolRecycleViewHolder holder, int position);
}
