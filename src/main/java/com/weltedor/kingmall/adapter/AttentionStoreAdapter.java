/*
 * Lists followed shops with a round logo and a name, and sends an unfollow tap through a
 * confirmation dialog before reporting it. The listener is called from the dialog's callback
 * rather than from the tap itself.
 */
package com.weltedor.kingmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.UserShopCollectBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.view.dialog.RadishDialog;

/**
 * 关注商铺
 */

public class AttentionStoreAdapter extends BaseQuickAdapter<UserShopCollectBean.DataBean, BaseViewHolder> {
    public AttentionStoreAdapter() {
        super(R.layout.item_attent_store);
    }

    public interface OnFollowItemClickListener {

        public void followClick(View v, int pos, UserShopCollectBean.DataBean item);
    }

    private OnFollowItemClickListener listener;

    @Override
    protected void convert(final BaseViewHolder helper, final UserShopCollectBean.DataBean item) {

        ImageView ivIcon = helper.getView(R.id.iv_shop_icon);

        GlideUtils.getInstance().loadCircleImage(mContext, item.getShopImg(), ivIcon);

        helper.setText(R.id.tv_shop_name, "" + item.getShopName());

        helper.getView(R.id.tv_attent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The listener runs only inside the dialog callback, so the tap alone changes
                // nothing.
                CommonUtil.showAlterDialog(mContext, "取消关注？", new CommonUtil.OnAlterDialogCallBack() {
                    @Override
                    public void callBack(RadishDialog dialogs, View view) {
                        if (listener != null) {
                            // The position is taken when the callback runs, not when the row was
                            // bound, so it matches the current list even if rows moved meanwhile.
                            // The listener receives the originally tapped view, not the dialog's
                            // view.
                            listener.followClick(v, helper.getLayoutPosition(), item);
                        }
                    }
                });

            }
        });
    }

    public void setOnFollowItemClickListener(OnFollowItemClickListener listener) {
        this.listener = listener;
    }

}
