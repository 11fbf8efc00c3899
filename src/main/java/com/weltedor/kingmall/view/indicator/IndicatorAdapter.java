/*
 * Turns each label string into a tab inflated from item_tab, with a label and an arrow image.
 * Highlighting and restoring switch the label between the base class's "origin" and "change" text
 * colour and size, and set the tab's selected state. Once a tab is selected, clicking it again
 * flips its arrow and reports the arrow's state to the listener. There is no bottom track.
 */
package com.weltedor.kingmall.view.indicator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.weltedor.kingmall.R;

/**
 * 滑动指示器的适配器，实现该方式创建指定个数和布局的Tab
 */
public class IndicatorAdapter extends BaseIndicatorAdapter {
  
    /**
     * Tab labels. A null array gives a count of zero; getView indexes it directly, so position
     * must stay below getCount().
     */
    protected String []mItems;
    protected Context mContext;

    /**
     * May be null, so every callback call is guarded.
     */
    private final OnTabClickListener listener;

    public IndicatorAdapter(Context context, OnTabClickListener listener, String... items) {
        mItems = items;
        mContext = context;
        this.listener = listener;
    }
  
    public int getCount() {
        return mItems == null ? 0: mItems.length;
    }
  
    /**
     * Each call inflates a fresh item in the origin text style; highLightIndicator applies the
     * highlighted style later.
     */
    public View getView(int position, ViewGroup parent) {
        View root = View.inflate(mContext, R.layout.item_tab, null);

        TextView tv = root.findViewById(R.id.tv_tab);
        tv.setTextSize(getOriginTextSize());
        tv.setTextColor(getOriginTextColor());
        tv.setGravity(Gravity.CENTER);
        tv.setText(mItems[position]);
        return root;
    }

    /**
     * Only an already selected tab reacts. Each click flips the arrow's selected state and passes
     * the new value on: the first click sends true, the second sends false.
     */
    @Override
    public void itemClick(View itemView) {
        LogUtils.e("itemClick");
        ImageView iv_tab  = itemView.findViewById(R.id.iv_tab);
        if (itemView.isSelected())
        {
            iv_tab.setSelected(!iv_tab.isSelected());
            if (listener != null) listener.tabIvClick(iv_tab.isSelected());
        }
    }


    /**
     * The isSelected guard means only the change from unselected to selected resets the arrow and
     * sends false. Highlighting a tab that is already selected leaves its arrow as the user left
     * it.
     */
    @Override
    public void highLightIndicator(View itemView, int position) {
        ImageView iv_tab  = itemView.findViewById(R.id.iv_tab);

        if (!itemView.isSelected())
        {
            itemView.setSelected(true);

            TextView tv = itemView.findViewById(R.id.tv_tab);
            if(tv != null){
                tv.setTextColor(getChangeTextColor());
                tv.setTextSize(getChangeTextSize());
                // 选项卡被选中时重置箭头图标状态
                if (iv_tab != null)
                {
                    iv_tab.setImageResource(R.drawable.selector_arrow_iv);
                    iv_tab.setSelected(false);
                }
                if (listener != null) listener.tabIvClick(false);
            }
        }

    }

    /**
     * Runs every time, unlike highlighting, and puts a fixed image on the arrow. The selector
     * image comes back only on the next highlight.
     */
    @Override
    public void restoreIndicator(View itemView, int position) {
        itemView.setSelected(false);
        TextView tv = itemView.findViewById(R.id.tv_tab);
        if(tv != null){
            tv.setTextColor(getOriginTextColor());
            tv.setTextSize(getOriginTextSize());
        }

        ImageView iv_tab  = itemView.findViewById(R.id.iv_tab);
        if (iv_tab != null)
        {
            iv_tab.setImageResource(R.mipmap.paieu_2);
        }
    }
  
    public View getBottomTrackView() {
        // 不用底部的指示图标，因此返回一个空View
        return new View(mContext);
    }

    /**
     * Receives the arrow's current selected state, not the tab's.
     */
    public interface OnTabClickListener {
        void tabIvClick(boolean isSelected);
    }
}
