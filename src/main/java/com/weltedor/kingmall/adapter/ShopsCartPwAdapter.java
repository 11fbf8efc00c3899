/*
 * Shows each spec group of a goods item as a name over a row of option views, built anew on every
 * bind. Each option is drawn selected when its isSelect() flag is 1. A tap on an option calls the
 * listener with the group position and the option index, then rebinds every group. Any change to
 * the selection must be written into the beans by the listener for the redraw to show it.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.GoodsDetailBean;
import com.weltedor.kingmall.listener.OnChildItemClickListener;

import java.util.List;

/**
 * The spec groups of a goods item, each with its options; a tap on an option is reported with
 * the group and option positions, then the choices are shown again.
 */
public class ShopsCartPwAdapter extends RecyclerView.Adapter<ShopsCartPwAdapter.ViewHolder> {

    private final Context context;
    private final List<GoodsDetailBean.GoodsBean.PropsBean> props;
    /**
     * Optional; without it a tap still rebinds but changes nothing.
     */
    private OnChildItemClickListener listener;

    public ShopsCartPwAdapter(Context context, List<GoodsDetailBean.GoodsBean.PropsBean> props) {
        this.context = context;
        this.props = props;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_cart_prop, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodsDetailBean.GoodsBean.PropsBean group = props.get(position);
        holder.name.setText(group.getPropName());
        // Recycled holders still hold the previous group's options, so they are removed before the
        // new ones are added.
        holder.options.removeAllViews();
        for (int i = 0; i < group.getProp().size(); i++) {
            GoodsDetailBean.GoodsBean.PropsBean.PropBean option = group.getProp().get(i);
            TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shop_cart_option, holder.options, false);
            view.setText(option.getGoodsPropVal());
            // The flag is an int; only 1 counts as selected, any other value draws the option
            // unselected.
            view.setSelected(option.isSelect() == 1);
            // Copied into a final local so the click listener keeps this option's own index, not
            // the loop counter's last value.
            final int optionPosition = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The group position is read at tap time; the option index was fixed when
                        // the view was built.
                        listener.onItemClick(v, holder.getAdapterPosition(), optionPosition);
                    }
                    // Runs after the listener so the redraw picks up whatever selection it stored;
                    // it runs even with no listener set.
                    notifyDataSetChanged();
                }
            });
            holder.options.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero groups.
        return props == null ? 0 : props.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final LinearLayout options;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_prop_name);
            options = itemView.findViewById(R.id.ll_options);
        }
    }
}
