/*
 * Inflates item_circle_movie for each string entry and binds nothing from the string, so every row
 * shows the layout as defined.
 */
package com.weltedor.kingmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;

public class CircleMovieAdpater extends BaseQuickAdapter<String, BaseViewHolder> {
    public CircleMovieAdpater() {
        super(R.layout.item_circle_movie);
    }

    @Override
    protected void convert(BaseViewHolder holder, String shopsBean) {

    }
}
