/*
 * Lists top-level categories. Each row shows the category name above a GridViewForScrollView of
 * its children, which HomeItemAdapter supplies. Tapping a child opens HomeCatListActivity with the
 * child's id and name and the fixed url key "getCatGoods". Views are looked up once when a row is
 * inflated and then reused through the view tag.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.HomeCatListActivity;
import com.weltedor.kingmall.bean.CatsListBean;
import com.weltedor.kingmall.utils.GridViewForScrollView;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {

    private List<CatsListBean.CatsBean> cats;
    private Context context;

    public HomeAdapter(Context context, List<CatsListBean.CatsBean> cats) {
        this.context = context;
        this.cats = cats;
    }

    @Override
    public int getCount() {
        // A null list gives an empty view instead of failing.
        return cats == null ? 0 : cats.size();
    }

    @Override
    public Object getItem(int position) {
        return cats.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold hold;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            hold = new ViewHold();
            hold.gridView = convertView.findViewById(R.id.gridView);
            hold.blank = convertView.findViewById(R.id.blank);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // A fresh child adapter is set on every call, so a reused row shows this position's
        // children and not those of the row it last showed.
        HomeItemAdapter adapter = new HomeItemAdapter(context, cats.get(position).getChildren());
        hold.blank.setText("" + cats.get(position).getCatName());
        hold.gridView.setAdapter(adapter);
        // The listener is set again on each bind so that it captures the current position; i
        // indexes the tapped child within that category.
        hold.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                CatsListBean.CatsBean.ChildrenBean bean = cats.get(position).getChildren().get(i);
                IntentUtils.getInstance().with(context, HomeCatListActivity.class)
                        .putInt("id", bean.getId())
                        .putString("title", bean.getCatName())
                        .putString("url","getCatGoods")
                        .start();
            }
        });
        return convertView;
    }

    public void setList(ArrayList<CatsListBean.CatsBean> cats) {
        // Takes the given list as the new source and redraws every row.
        this.cats = cats;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the two looked-up views so that recycled rows skip findViewById.
     */
    private static class ViewHold {
        private TextView blank;
        private GridViewForScrollView gridView;
    }
}
