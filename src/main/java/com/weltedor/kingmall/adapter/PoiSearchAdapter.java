/*
 * Binds location search results, showing each result's title and detail text; the empty-string
 * prefix turns a null value into the text "null" instead of failing.
 */
package com.weltedor.kingmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.LocationAddressInfo;

public class PoiSearchAdapter extends BaseQuickAdapter<LocationAddressInfo, BaseViewHolder> {
    public PoiSearchAdapter() {
        super(R.layout.item_poi_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationAddressInfo item) {
        helper.setText(R.id.tv_address, "" + item.getTitle());
        helper.setText(R.id.tv_address_detail, "" + item.getText());

    }
}
