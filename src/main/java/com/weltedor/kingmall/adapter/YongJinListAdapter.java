/*
 * Binds commission record rows: a type label looked up by resume type in the ConstansUtils wallet
 * type map, a signed amount, the user name, the creation time, and a round avatar image.
 */
package com.weltedor.kingmall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.WalletRecoedBean;
import com.weltedor.kingmall.utils.ConstansUtils;
import com.weltedor.kingmall.utils.GlideUtils;

/**
 * 佣金记录适配器
 */
public class YongJinListAdapter extends BaseQuickAdapter<WalletRecoedBean.DataBean, BaseViewHolder> {
    public YongJinListAdapter() {
        super(R.layout.item_yoingjin);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRecoedBean.DataBean item) {
        String walletType = (String) ConstansUtils.getWalletType().get(item.getResumeType());
        // A missing lookup gives null, which isEmpty accepts, so the row shows empty text.
        if (!TextUtils.isEmpty(walletType)) {
            helper.setText(R.id.tv_type, walletType + "");
        } else {
            helper.setText(R.id.tv_type, "");
        }
        // Amounts of zero or more get an explicit plus, while negative ones already carry their
        // minus: 5 shows +5, 0 shows +0, -3 shows -3.
        if (item.getMoney() >= 0) {
            helper.setText(R.id.tv_jine, "+" + item.getMoney());
        }else {
            helper.setText(R.id.tv_jine, item.getMoney() + "");
        }
        helper.setText(R.id.tv_title, item.getUserName() + "");
        helper.setText(R.id.tv_date, item.getCreateTime() + "");
        ImageView view = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadCircleImage(mContext, item.getUserPhoto(), view);
    }
}
