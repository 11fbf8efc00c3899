/*
 * Lists the help records of a haggle. Each row shows the helper's name, the amount they took off
 * wrapped in fixed text before and after, and their photo, which Glide loads directly with no
 * corner or circle transform.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.HaggleDetailBean;

public class KanJiaJiLuListAdpater extends BaseQuickAdapter<HaggleDetailBean.HaggleInfoBean.HaggleHelpsBean, BaseViewHolder> {


    public KanJiaJiLuListAdpater() {
        super(R.layout.item_kanjia_jilu);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaggleDetailBean.HaggleInfoBean.HaggleHelpsBean item) {

        // The "" prefix shows a missing name as "null" rather than failing.
        helper.setText(R.id.tv_user_name, "" + item.getUserName());
        helper.setText(R.id.tv_price, "砍掉" + item.getHelpHagglePrice() + "元");
        ImageView imageView = helper.getView(R.id.iv_user_head);
        Glide.with(mContext).load(item.getUserPhoto()).into(imageView);

    }
}
