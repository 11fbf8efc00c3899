/*
 * Shows a commission ranking in which row 0 is handled apart from the others. Row 0 shows its rank
 * text from getRunm. Every later row shows its layout position as the rank, coloured for places
 * one to three and grey after that, along with the avatar, user name and money.
 */
package com.weltedor.kingmall.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.YongJinRankingBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GlideUtils;

public class YongJinRankingAdapter extends BaseQuickAdapter<YongJinRankingBean.MapBean.RecordResumeVoBean, BaseViewHolder> {
    public YongJinRankingAdapter() {
        super(R.layout.item_yongjin_ranking);
    }

    @Override
    protected void convert(BaseViewHolder helper, YongJinRankingBean.MapBean.RecordResumeVoBean item) {
        // setGone(id, true) shows the view and false hides it, so row 0 shows only tv_mine_ranking
        // and the other rows show only tv_ranking.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_ranking,false).setGone(R.id.tv_mine_ranking,true);
        } else {
            helper.setGone(R.id.tv_ranking,true).setGone(R.id.tv_mine_ranking,false);
        }
        TextView view = helper.getView(R.id.tv_ranking);
        // Rows 1 to 3 get distinct colours; row 0's tv_ranking is hidden anyway.
        if (helper.getLayoutPosition() == 1) {
            view.setTextColor(Color.parseColor("#DCA706"));
        } else if (helper.getLayoutPosition() == 2) {
            view.setTextColor(Color.parseColor("#FF6F29"));
        } else if (helper.getLayoutPosition() == 3) {
            view.setTextColor(Color.parseColor("#E92727"));
        } else {
            view.setTextColor(Color.parseColor("#CCCCCC"));
        }
        // Because row 0 is set apart, row 1 reads 1., row 2 reads 2., and so on.
        view.setText(helper.getLayoutPosition() + ".");
        GlideUtils.getInstance().loadCircleImage(mContext, CommonUtil.getStr(item.getImage()), helper.<ImageView>getView(R.id.iv_head));
        // A getRunm of 0 shows 暂无排名, and 5 shows 第5名.
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(item.getUsername()) ? "" : item.getUsername())
                .setText(R.id.tv_mine_ranking,item.getRunm()==0?"暂无排名":"第"+item.getRunm()+"名")
                .setText(R.id.tv_user_money,""+item.getMoney());

    }
}
