/*
 * Backs the category list beside a shop's goods. Each row shows a category name and, when that
 * category's cart count is positive, the count as a badge. The row at selectItem is highlighted
 * with a white background and a visible tag view. Callers load rows with setData, read them back
 * with getData, and move the highlight by setting selectItem and refreshing the list.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.CatsListBean;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsCatsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private List<CatsListBean.CatsBean> dataList;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until the
     * caller changes it.
     */
    public int selectItem;

    public ShopGoodsCatsAdapter(Context mContext) {
        super();
        inflater = LayoutInflater.from(mContext);
        dataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CatsListBean.CatsBean getItem(int position) {
        if (dataList.size() == 0 || dataList.size() <= position) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holderView = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_shop_goods_cats, parent, false);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // Skips text binding for a position past the end of the list, while the highlight below is
        // still applied.
        if (dataList.size() > position) {
            CatsListBean.CatsBean bean = dataList.get(position);
            holderView.tv_cat.setText(bean.getCatName());
            if (bean.shopCarGoodsCatNum > 0) {
                holderView.tv_goods_count.setText(String.valueOf(bean.shopCarGoodsCatNum));
                holderView.tv_goods_count.setVisibility(View.VISIBLE);
            } else {
                holderView.tv_goods_count.setVisibility(View.GONE);
            }
        }

        // Both branches set the background and the tag so recycled rows never keep a stale
        // highlight; the unselected background is fully transparent.
        if (selectItem == position) {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
            holderView.v_tag.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#00000000"));
            holderView.v_tag.setVisibility(View.GONE);
        }
        return convertView;
    }

    private final static class HolderView {
        TextView tv_cat;
        TextView tv_goods_count;
        View v_tag;

        HolderView(View view) {
            tv_cat = view.findViewById(R.id.tv_cat);
            tv_goods_count = view.findViewById(R.id.tv_goods_count);
            v_tag = view.findViewById(R.id.v_tag);
        }
    }

    /**
     * Null or empty input is ignored, keeping the previous categories.
     */
    public void setData(List<CatsListBean.CatsBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        this.dataList = dataList;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in later binds.
     */
    public List<CatsListBean.CatsBean> getData() {
        return dataList;
    }
}
