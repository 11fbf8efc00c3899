/*
 * Fills the child grid inside each HomeAdapter row. Every cell shows a child category's name and
 * its icon with 2dp rounded corners. Icon cells are sized once, when the cell is inflated, so that
 * three square icons fit across three quarters of the screen width.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.CatsListBean;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {

    private List<CatsListBean.CatsBean.ChildrenBean> children;
    private Context context;

    public HomeItemAdapter(Context context, List<CatsListBean.CatsBean.ChildrenBean> children) {
        this.context = context;
        this.children = children;
    }

    @Override
    public int getCount() {
        // A null child list gives an empty grid.
        if (children != null) {
            return children.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return children == null ? 0 : children.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold hold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            hold = new ViewHold();
            hold.tv_name = convertView.findViewById(R.id.item_home_name);
            hold.iv_icon = convertView.findViewById(R.id.item_album);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) hold.iv_icon.getLayoutParams();
            double w;
            double v = ScreenUtils.getScreenWidth();
            // Three quarters of the screen width, minus 44dp of spacing, split over three columns.
            // On a 1080 px screen where 44dp comes to 132 px, this gives (810 - 132) / 3 = 226 px.
            w = (v / 4 * 3 - SizeUtils.dp2px(44)) / 3;
            // Width and height are set equal so the icon is square; recycled cells keep this size
            // because it is set only on inflation.
            lp.width = lp.height = (int) w;
            hold.iv_icon.setLayoutParams(lp);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // The "" prefix turns a null name into the text "null" instead of throwing.
        hold.tv_name.setText("" + children.get(position).getCatName());
        GlideUtils.getInstance().loadCornerImage(context, children.get(position).getCatIcon(), SizeUtils.dp2px(2), hold.iv_icon);
        return convertView;
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }

}
