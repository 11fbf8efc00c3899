/*
 * Renders shipping addresses as list rows and reports taps on a row's edit control to a listener
 * that the owner sets.
 */
package com.weltedor.kingmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.UserAddrBean;

public class AddressListAdapter extends BaseQuickAdapter<UserAddrBean, BaseViewHolder> {
    public AddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public interface OnAddressItemClickListener {

        public void editItem(View v, int pos, UserAddrBean item);
    }

    private OnAddressItemClickListener listener;

    @Override
    protected void convert(final BaseViewHolder helper, final UserAddrBean item) {
        helper.setText(R.id.tv_name,  ""+item.getReceiver());
        helper.setText(R.id.tv_address,  item.getRegion()+item.getAddress());
        helper.setText(R.id.tv_phone, ""+item.getTelephone());

        // Both branches are needed because rows are recycled. Only a blDefault of 1 shows the
        // default tag, and any other value hides it.
        if (item.getBlDefault()==1){
            helper.getView(R.id.tv_defualt).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_defualt).setVisibility(View.GONE);
        }

        // The position is read at tap time, so it reflects the row's current place after inserts
        // or removals. With no listener set, the tap does nothing.
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.editItem(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }

}
