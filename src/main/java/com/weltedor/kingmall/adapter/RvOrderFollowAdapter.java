/*
 * Binds logistics trace entries as a timeline: each row gets one of four markers, followed by the
 * trace time and station text. A first pass chooses the marker from the layout position, the state
 * string given to the constructor and the list size. A second pass, by adapter position, then sets
 * all four marker views again, so its choice is the one that ends up visible.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.FollowInfoBean;

/*
* 物流跟踪适配器
* */
public class RvOrderFollowAdapter extends BaseQuickAdapter<FollowInfoBean.SendInfoBean.TracesBean, BaseViewHolder> {
    private Context context;
    /**
     * Compared as text against "2" and "3", and only for the first row.
     */
    private final String state;

    public RvOrderFollowAdapter(Context context, String state) {
        super(R.layout.item_rv_order_follow);
        this.context = context;
        this.state = state;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FollowInfoBean.SendInfoBean.TracesBean item) {

        LinearLayout llWuliuShou = helper.getView(R.id.ll_wuliu_shou);
        LinearLayout llWuliuIng = helper.getView(R.id.ll_wuliu_ing);
        LinearLayout llWuliuOk = helper.getView(R.id.ll_wuliu_ok);
        LinearLayout llWuliuFa = helper.getView(R.id.ll_wuliu_fa);
            /*
            state: 2 代表运输中; 3 代表签收
             */
        llWuliuShou.setVisibility(View.GONE);
        llWuliuIng.setVisibility(View.GONE);
        llWuliuOk.setVisibility(View.GONE);
        llWuliuFa.setVisibility(View.GONE);
        // First pass: row 0 follows the state and falls back to the list size when the state is
        // neither "2" nor "3"; the last row gets the fa marker and every other row the ok marker.
        if (helper.getLayoutPosition() == 0) {
            if (TextUtils.equals("2", state)) {
                llWuliuIng.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals( "3", state)) {
                llWuliuShou.setVisibility(View.VISIBLE);
            } else if (getData().size() == 0 || getData().size() == 1) {
                llWuliuFa.setVisibility(View.VISIBLE);
            } else {
                llWuliuOk.setVisibility(View.VISIBLE);
            }
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            llWuliuFa.setVisibility(View.VISIBLE);
        } else {
            llWuliuOk.setVisibility(View.VISIBLE);
        }
        // Each branch sets every marker. With 4 traces, rows 0 to 3 get shou, ing, ok and fa; with
        // 2 traces, row 1 matches the position-1 branch first and gets ing, not fa.
        if (helper.getAdapterPosition() == 0) {
            llWuliuShou.setVisibility(View.VISIBLE);
            llWuliuIng.setVisibility(View.GONE);
            llWuliuOk.setVisibility(View.GONE);
            llWuliuFa.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 1) {
            llWuliuShou.setVisibility(View.GONE);
            llWuliuIng.setVisibility(View.VISIBLE);
            llWuliuOk.setVisibility(View.GONE);
            llWuliuFa.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            llWuliuShou.setVisibility(View.GONE);
            llWuliuIng.setVisibility(View.GONE);
            llWuliuOk.setVisibility(View.GONE);
            llWuliuFa.setVisibility(View.VISIBLE);
        } else {
            llWuliuShou.setVisibility(View.GONE);
            llWuliuIng.setVisibility(View.GONE);
            llWuliuOk.setVisibility(View.VISIBLE);
            llWuliuFa.setVisibility(View.GONE);
        }

        // Time and station text are set on every row, whichever marker is visible.
        helper.setText(R.id.tv_date, item.getAcceptTime())
                .setText(R.id.tv_content, item.getAcceptStation());

    }


}
