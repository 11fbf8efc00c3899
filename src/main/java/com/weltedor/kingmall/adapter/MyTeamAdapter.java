/*
 * Binds team-member rows: the avatar is loaded through the shared image helper, followed by the
 * join time and the nickname and account texts with fixed label prefixes. The photo URL passes
 * through CommonUtil.getStr before loading.
 */
package com.weltedor.kingmall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.UserGroupsBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GlideUtils;

public class MyTeamAdapter extends BaseQuickAdapter<UserGroupsBean.UserGroupBean, BaseViewHolder> {
    public MyTeamAdapter() {
        super(R.layout.item_my_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGroupsBean.UserGroupBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        GlideUtils.getInstance().loadNormalImage(mContext, CommonUtil.getStr(item.getUserPhoto()), imageView);
        helper.setText(R.id.tv_time, item.getCreateTime());
        // String concatenation prints a null name or mobile as the text "null" after the label.
        helper.setText(R.id.tv_nickname, "昵称：" + item.getUserName());
        helper.setText(R.id.tv_account, "账号：" + item.getUserMobile());

    }
}
