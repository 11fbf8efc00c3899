/*
 * Binds each wallet record: the label for its type, the signed amount and the time.
 */
package com.weltedor.kingmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.WalletRecoedBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.ConstansUtils;

/**
 * The user's own transactions: kind, amount and time.
 */
public class UserRecodAdapter extends BaseQuickAdapter<WalletRecoedBean.DataBean, BaseViewHolder> {

    public UserRecodAdapter() {
        super(R.layout.item_yoingjin);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecoedBean.DataBean item) {
        // The type label is looked up by resume type in the map from ConstansUtils and passed
        // through CommonUtil.getStr.
        helper.setText(R.id.tv_title, CommonUtil.getStr(ConstansUtils.getWalletType().get(item.getResumeType())))
                .setText(R.id.tv_type, "")
                .setText(R.id.tv_jine, (item.getMoney() >= 0 ? "+" : "") + item.getMoney())
                .setText(R.id.tv_date, item.getCreateTime() + "");
        // With false, setGone hides the icon and frees its space.
        helper.setGone(R.id.iv_icon, false);
    }
}
