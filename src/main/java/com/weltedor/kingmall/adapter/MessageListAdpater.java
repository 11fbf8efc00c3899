/*
 * Inflates item_message once per String item; convert binds nothing, so each row shows the layout
 * exactly as inflated.
 */
package com.weltedor.kingmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;

public class MessageListAdpater extends BaseQuickAdapter<String, BaseViewHolder> {
    public MessageListAdpater() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
