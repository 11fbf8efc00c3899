/*
 * Lists saved bank cards with the bank name and the tail of the card number, and forwards taps on
 * each row's delete control to a listener.
 */
package com.weltedor.kingmall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.UserBanksBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<UserBanksBean.BankcardsBean, BaseViewHolder> {

    public BankListAdapter(@LayoutRes int layoutResId, @Nullable List<UserBanksBean.BankcardsBean> data) {
        super(layoutResId, data);
    }

    public interface BankItemClickListener {
        void delBankCard(View v, int pos, UserBanksBean.BankcardsBean sunList);
    }

    private BankItemClickListener listener;


    @Override
    protected void convert(final BaseViewHolder helper, final UserBanksBean.BankcardsBean item) {
        helper.setText(R.id.tv_bank_name, "" + item.getBankName());
        // Keeps the last four characters only when the number is longer than four. For example,
        // "6222021234567890" shows "7890", while a four-character, empty or null number shows
        // nothing. The else branch also clears text left over from a recycled row.
        if (!TextUtils.isEmpty(item.getBankcardNo()) && item.getBankcardNo().length() > 4) {
            helper.setText(R.id.tv_cardid, item.getBankcardNo().substring(item.getBankcardNo().length() - 4));
        } else {
            helper.setText(R.id.tv_cardid, "");
        }


        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time. Without a listener, the tap is ignored.
                    listener.delBankCard(v, helper.getLayoutPosition(), item);
                }
            }
        });


    }

    public void setOnBankItemClickListener(BankItemClickListener listener) {
        this.listener = listener;
    }


}
