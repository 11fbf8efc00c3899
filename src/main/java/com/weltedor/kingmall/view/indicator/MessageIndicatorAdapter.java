/*
 * Builds message tabs from layout_indicator, each with a label and a badge. Only the first tab can
 * show the message count. Highlighting and restoring switch the label between the base class's
 * "change" and "origin" text styles and set the selected state. The bottom track is a full-width
 * bar in the highlight colour.
 */
package com.weltedor.kingmall.view.indicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltedor.kingmall.R;

public class MessageIndicatorAdapter extends BaseIndicatorAdapter {
  
    protected String []mItems;
    protected Context mContext;
    /**
     * Set only in the constructor, so the badge keeps the count it had when the view was built.
     */
    private int msgCount = 0;
  
    public MessageIndicatorAdapter(Context context, String []items,int  msgCount) {
        mItems = items;
        mContext = context;
        this.msgCount = msgCount;
    }
  
    public int getCount() {
        return mItems == null ? 0: mItems.length;
    }
  
    public View getView(int position, ViewGroup parent) {
        View root = View.inflate(mContext, R.layout.layout_indicator, null);
        TextView tvTab = root.findViewById(R.id.tv_tab);
        tvTab.setText(mItems[position]);
  
        TextView tvMsg = root.findViewById(R.id.tv_tag);
        // For example, a count of 3 shows "3" on tab 0. A count of zero or less hides the badge,
        // and it is always hidden on the other tabs.
        if(position == 0 && msgCount > 0){
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("" + msgCount);
        }else{
            tvMsg.setVisibility(View.GONE);
        }
        return root;
    }
  
    /**
     * Has no guard, so calling it again just reapplies the same style.
     */
    public void highLightIndicator(View itemView, int position) {
        TextView tv = itemView.findViewById(R.id.tv_tab);
        tv.setTextColor(getChangeTextColor());
        tv.setTextSize(getChangeTextSize());
        itemView.setSelected(true);
    }
  
    public void restoreIndicator(View itemView, int position) {
        TextView tv = itemView.findViewById(R.id.tv_tab);
        tv.setTextColor(getOriginTextColor());
        tv.setTextSize(getOriginTextSize());
        itemView.setSelected(false);
    }
  
    public View getBottomTrackView() {
        View view = new View(mContext);
        view.setBackgroundColor(getChangeTextColor());
        // LayoutParams take raw pixels, so the bar is 8 pixels high on every screen density.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8));
  
        return view;
    }
}
