/*
 * A menu adapter for shop categories in which one row, selectItem, is highlighted with a white
 * background, the highlight text colour and a side marker. The other rows are transparent with
 * black text. setList swaps the data and redraws, while setSelectItem only records the index.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.UserShopTypeBean;

import java.util.List;

/**
 * The left menu of shop categories in the business circle, with the chosen row highlighted.
 */
public class CricleMenuMenuAdapter extends BaseAdapter {

    private final Context context;
    private List<UserShopTypeBean.ShopCatsBean> list;
    /**
     * Defaults to 0, so the first row is highlighted until another is chosen.
     */
    private int selectItem;

    public CricleMenuMenuAdapter(Context context, List<UserShopTypeBean.ShopCatsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the index; the highlight moves when rows are next drawn, for example after
     * notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public void setList(List<UserShopTypeBean.ShopCatsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
            convertView = View.inflate(context, R.layout.item_menu, null);
        }
        TextView name = convertView.findViewById(R.id.item_name);
        // Every style is set for both states, because a recycled row may still carry the previous
        // row's look.
        boolean selected = position == selectItem;
        name.setBackgroundColor(context.getResources().getColor(selected ? R.color.colorWhite : R.color.colorTransparent));
        name.setTextColor(selected ? context.getResources().getColor(R.color.colorTextSelect) : Color.BLACK);
        // INVISIBLE rather than GONE keeps the marker's space in the layout whether or not the row
        // is chosen.
        convertView.findViewById(R.id.view_ce).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        name.setText("" + list.get(position).getCatName());
        return convertView;
    }
}
