/*
 * Binds a list of strings to circle-layout rows, but ignores each string and writes the same fixed
 * sales label into every row.
 */
package com.weltedor.kingmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;

public class PinPaiGuanAdpater extends BaseQuickAdapter<String, BaseViewHolder> {
    public PinPaiGuanAdpater() {
        super(R.layout.item_circle);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_right, "销量:666");
    }
}
