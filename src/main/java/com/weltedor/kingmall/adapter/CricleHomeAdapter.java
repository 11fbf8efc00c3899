/*
 * An AdapterView adapter over shop entries. Each cell shows the shop's name and its head image
 * with rounded corners, and setList swaps the data and redraws.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.CircleShopsListBean;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

/**
 * The grid of shops of one business-circle category.
 */
public class CricleHomeAdapter extends BaseAdapter {

    private final Context context;
    private List<CircleShopsListBean.DataBean> list;

    public CricleHomeAdapter(Context context, List<CircleShopsListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<CircleShopsListBean.DataBean> list) {
        this.list = list;
        // Notifying here means callers need no extra refresh after swapping the data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields no cells; getItem and getView expect a non-null list once cells
        // exist.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled cells are reused as they are, and every field is set again below, so no
            // earlier name or image stays.
            convertView = View.inflate(context, R.layout.item_home_category, null);
        }
        CircleShopsListBean.DataBean shop = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_home_name)).setText(shop.getShopName());
        ImageView icon = convertView.findViewById(R.id.item_album);
        // The corner radius is 4 dp converted to pixels, for example 8 px on a 2x density screen.
        GlideUtils.getInstance().loadCornerImage(context, shop.getShopHeadImg(), SizeUtils.dp2px(4), icon);
        return convertView;
    }
}
