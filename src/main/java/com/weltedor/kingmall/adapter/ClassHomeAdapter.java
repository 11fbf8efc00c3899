/*
 * Feeds a plain AdapterView with child categories, each cell showing a name and a square rounded
 * icon. The list stays empty until setList supplies data and triggers a redraw. Cells reuse a
 * holder stored in the view's tag, so view lookups and sizing happen once per inflated view.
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

public class ClassHomeAdapter extends BaseAdapter {
    private Context context;
    private List<CatsListBean.CatsBean.ChildrenBean> children;

    public ClassHomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so no row is requested before setList.
        if (children != null) {
            return children.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (children == null) return 0;
        return children.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_category, null);
            viewHold = new ClassHomeAdapter.ViewHold();
            viewHold.tv_name = convertView.findViewById(R.id.item_home_name);
            viewHold.iv_icon = convertView.findViewById(R.id.item_album);
            //重新计算ImageView的宽高
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHold.iv_icon.getLayoutParams();
            // Fits three square cells into three quarters of the screen minus 44dp of spacing. On
            // a 1080px screen at density 3, (810 - 132) / 3 gives 226px per side.
            double width = (ScreenUtils.getScreenWidth() / 4.0 * 3.0 - SizeUtils.dp2px(44f)) / 3.0;
            params.width = params.height = (int) width;

            viewHold.iv_icon.setLayoutParams(params);
            // Sizing happens only for newly inflated views, and recycled ones keep the size set
            // here.
            convertView.setTag(viewHold);
        } else {
            viewHold = (ClassHomeAdapter.ViewHold) convertView.getTag();
        }

        /**
         * 设置数据
         */
        viewHold.tv_name.setText(children.get(position).getCatName() + "");
        GlideUtils.getInstance().loadCornerImage(context, children.get(position).getCatIcon(), SizeUtils.dp2px(2f), viewHold.iv_icon);

        return convertView;
    }

    public void setList(List<CatsListBean.CatsBean.ChildrenBean> list) {
        // Stores the caller's list itself, not a copy, so later changes to it show after the next
        // notify.
        this.children = list;
        this.notifyDataSetChanged();
    }

    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }
}
