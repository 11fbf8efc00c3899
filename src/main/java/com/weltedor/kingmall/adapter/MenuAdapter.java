/*
 * Drives a vertical category menu in which at most one row, the one at index selectItem, is
 * highlighted with a white background, the selected text colour and a visible side marker. All
 * other rows get a transparent background and black text. Selection starts at the first row. Views
 * are looked up once on inflation and reused through the view tag.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.CatsListBean;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

    /**
     * Index of the highlighted row; any value outside 0 to getCount() - 1 leaves no row
     * highlighted.
     */
    private int selectItem = 0;

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged afterwards for the
     * highlight to move on screen.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    private List<CatsListBean.CatsBean> list;
    private Context context;

    public MenuAdapter(Context context, List<CatsListBean.CatsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives an empty menu.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_menu, null);
            holder.tv_name = convertView.findViewById(R.id.item_name);
            holder.view_ce = convertView.findViewById(R.id.view_ce);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set every styled property, so a recycled row never keeps the highlight of
        // the row it last showed.
        if (position == selectItem) {
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorTextSelect));
            holder.view_ce.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));
            holder.tv_name.setTextColor(Color.BLACK);
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift when
            // the selection changes.
            holder.view_ce.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText("" + list.get(position).getCatName());
        return convertView;
    }

    public void setList(ArrayList<CatsListBean.CatsBean> list) {
        this.list = list;
        // Redraws with the new list. selectItem is kept as it is, so afterwards it may point at a
        // different category.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView tv_name;
        private View view_ce;

    }
}
