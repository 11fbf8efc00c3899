/*
 * Binds one settlement row per shop through BaseQuickAdapter, with the delivery choice held as the
 * text of tv_postFee rather than in checkboxes. Tapping that label opens a popup whose two options
 * rewrite it. A TextWatcher then derives the post flag and the score cap from the new text and
 * calls calculationPrice. Balance and score deduction are exclusive toggles stored on the item.
 * Holders are made non-recyclable, and each row adds its measured height to a running total that
 * is sent to SettleActivity once every row has reported.
 */
package com.weltedor.kingmall.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.SettleActivity;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.bean.SettleCartBean;
import com.weltedor.kingmall.utils.PopupUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettleAdapter0 extends BaseQuickAdapter<SettleCartBean.ShopGoodsBean, BaseViewHolder> {

    private OnShopItemClickListener listener;
    private final Activity mActivity;
    /**
     * Receives one remark field per convert call and is returned as-is by getEditTextList.
     */
    private List<EditText> editTextList = new ArrayList<>();
    int totalHeight=0;
    int count=0;

    public SettleAdapter0(Activity activity,  OnShopItemClickListener listener) {
        super(R.layout.item_rv);
        this.mActivity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SettleCartBean.ShopGoodsBean item) {
        // Keeping the holder out of reuse means the listeners below stay bound to this one item.
        helper.setIsRecyclable(false);
        final LinearLayout ll = helper.getView(R.id.ll);
        if(helper.getLayoutPosition()==0){
            totalHeight=0;
            count=0;
        }
        // Runs after layout, so the measured height is real. When count reaches getData().size(),
        // the summed height is reported.
        ll.post(new Runnable() {
            @Override
            public void run() {
                totalHeight+=ll.getMeasuredHeight();
                count++;
                LogUtils.e("count:"+count);
                if(count== getData().size()){
                     if (mActivity instanceof SettleActivity){
                         ((SettleActivity) mActivity).setRecycle(totalHeight);
                     }
                }

            }
        });

        helper.setText(R.id.tv_shop_name, "" + item.getShopName());
        RecyclerView rvGood = helper.getView(R.id.rv_good);
        rvGood.setLayoutManager(new LinearLayoutManager(mContext));
        SettleGoodAdapter settleGoodAdapter = new SettleGoodAdapter();
        rvGood.setAdapter(settleGoodAdapter);
        settleGoodAdapter.setNewData(item.getGoods());
        final TextView tvPostFee = helper.getView(R.id.tv_postFee);
        EditText etRemark = helper.getView(R.id.et_remark);
        editTextList.add(etRemark);
        etRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.e("点击留言");
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                KeyboardUtils.showSoftInput(mActivity);
                return false;
            }
        });

        // The watcher is attached before the label text is set further down, so that initial
        // setText also fires it. Empty text is skipped. Any other text recomputes the score cap,
        // sets post to true only when it contains the express label written by the tv_express
        // option, and reprices.
        tvPostFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())){
                    item.setScoreRealFee(loadScoreDeductFee(helper, item));
                    if (editable.toString().contains("快递")){
                        item.setPost(true);
                    }else {
                        item.setPost(false);
                    }
                    if (listener!=null){
                        // The position is read from the holder when the watcher fires rather than
                        // captured at bind time.
                        listener.calculationPrice(helper.getLayoutPosition(),item);
                    }
                }
            }
        });

        final CheckBox cbBalance = helper.getView(R.id.cb_balance);
        final CheckBox cbIntegral = helper.getView(R.id.cb_integral);
        helper.setText(R.id.tv_balance_price, "¥" + item.getYueDeductFee());
        item.setScoreRealFee(loadScoreDeductFee(helper, item));
        cbBalance.setChecked(item.isYueFeeSelect());
        cbIntegral.setChecked(item.isScoreFeeSelect());
        // The CheckBox has already toggled itself. The code resets it to the inverse of the item
        // flag and clears the score box, so the two deductions are never both selected.
        cbBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbBalance.setChecked(!item.isYueFeeSelect());
                cbIntegral.setChecked(false);
                item.setYueFeeSelect(cbBalance.isChecked());
                item.setScoreFeeSelect(false);
                if (listener!=null){
                    listener.calculationPrice(helper.getLayoutPosition(),item);
                }
            }
        });
        // Score counterpart: follows the inverse of scoreFeeSelect and clears balance.
        cbIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbIntegral.setChecked(!item.isScoreFeeSelect());
                cbBalance.setChecked(false);
                item.setScoreFeeSelect(cbIntegral.isChecked());
                item.setYueFeeSelect(false);
                if (listener!=null){
                    listener.calculationPrice(helper.getLayoutPosition(),item);
                }
            }
        });

        helper.setText(R.id.tv_postFee, "快递：" + item.getPostFee());
        // Each tap builds a new popup from dialog_settle_way, shown under the label. Picking
        // express writes the fee label. Picking the store option writes text without the express
        // label, so the watcher sets post to false and drops the post fee from the score cap.
        // Dismissing the popup releases it.
        tvPostFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View vPop = View.inflate(mActivity, R.layout.dialog_settle_way, null);
                final PopupUtil popupFilter = PopupUtil.getInstance(MyApplication.mContext, vPop);
                popupFilter.setBasisView(view).showDirection(PopupUtil.Direction.UNDER);
                vPop.findViewById(R.id.tv_express).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvPostFee.setText("快递："+item.getPostFee());
                        popupFilter.dismiss();
                    }
                });
                vPop.findViewById(R.id.tv_shop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvPostFee.setText("到店");
                        popupFilter.dismiss();
                    }
                });
                popupFilter.setDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (popupFilter!=null) {
                            popupFilter.release();
                        }
                    }
                });



            }
        });


    }


    /**
     * load limit score
     */
    private double loadScoreDeductFee(BaseViewHolder helper, SettleCartBean.ShopGoodsBean bean) {
        // The cap is the score limit when goods exceed it. Otherwise it is the goods, plus the
        // post fee only when tv_postFee is non-empty and contains the express label, capped at the
        // limit. With limit 50, goods 30 and post fee 10, express text gives 40 and store text
        // gives 30; goods of 60 give 50.
        double score = bean.getScoreDeductFee();
        double goodPrice = bean.getSumGoodsFee();
        double scorePrice = goodPrice;
        if (goodPrice > score) {
            scorePrice = score;
        } else {
            TextView tvPostFee = helper.getView(R.id.tv_postFee);
            if (TextUtils.isEmpty(tvPostFee.getText().toString())  || !tvPostFee.getText().toString().contains("快递")){
                scorePrice = goodPrice ;
            }else {
                double postFee = bean.getPostFee();
                scorePrice = goodPrice + postFee;
            }
            if (scorePrice > score) {
                scorePrice = score;
            }
        }
        // Stores the cap on the bean and shows it with two decimals, so 40 appears as ¥40.00.
        bean.setScoreRealFee(scorePrice);
        helper.setText(R.id.tv_integral_price, String.format(Locale.CHINA, "¥%.2f", scorePrice));
        return scorePrice;
    }
    /**
     * Returns the live list, which grows by one field on every convert call.
     */
    public List<EditText> getEditTextList() {
        return editTextList;
    }

    public interface OnShopItemClickListener {
        void calculationPrice(final int position, SettleCartBean.ShopGoodsBean item);
    }
}
