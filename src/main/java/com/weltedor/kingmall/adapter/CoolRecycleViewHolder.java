/*
 * A ViewHolder that caches child views by id, so repeated lookups while rebinding skip
 * findViewById.
 */
package com.weltedor.kingmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * A row of CoolCommonRecycleviewAdapter; finds its views by id.
 */
public class CoolRecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public CoolRecycleViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        // A null entry means the id was not looked up yet, so an id absent from the row is
        // searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
