/*
 * Binds one settlement row per shop: the shop name, a nested list of its goods, a choice between
 * logistics and store pickup, optional home installation, a free-text remark, and a choice between
 * balance and score deduction. Each control writes its choice back into the row's ShopGoodsBean
 * and calls the listener's calculationPrice so the host can reprice. Remarks are kept in a String
 * array that runs parallel to the row list, and setList must allocate that array before any row is
 * drawn. After layout, each row adds its measured height to a running total, which is handed to
 * SettleActivity once every row has reported.
 */
package com.weltedor.kingmall.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.SettleActivity;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.bean.SettleCartBean;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettleAdapter extends BaseAdapter {
    /**
     * Rows to show. setList replaces the whole list, and getView reads and writes entries by
     * position.
     */
    List<SettleCartBean.ShopGoodsBean> dataList = new ArrayList<>();
    private OnShopItemClickListener listener;
    private final Activity mActivity;
    private List<EditText> editTextList = new ArrayList<>();
    /**
     * Remark text for each row, indexed like dataList. It is null until setList runs, and each
     * entry stays null until its field is edited.
     */
    String[] remarkList;
    /**
     * Running sum of row heights and the count of rows that have reported one. Both are reset
     * whenever row 0 is bound.
     */
    int totalHeight=0;
    int count=0;

    public SettleAdapter(Activity activity, OnShopItemClickListener listener) {
        this.mActivity = activity;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so every listener
        // below is bound to exactly this position and item.
        View view = View.inflate(mActivity, R.layout.item_rv, null);
        final LinearLayout ll = view.findViewById(R.id.ll);

        final LinearLayout ll_jinbi = view.findViewById(R.id.ll_jinbi);
        // The ll_jinbi section is hidden for role types 1 and 2 and shown for every other role.
        if(SharedPreferencesHelper.getRoleType() == 1 || SharedPreferencesHelper.getRoleType() == 2){
            ll_jinbi.setVisibility(View.GONE);
        }else{
            ll_jinbi.setVisibility(View.VISIBLE);
        }
        final SettleCartBean.ShopGoodsBean item = dataList.get(position);
        if(position==0){
            totalHeight=0;
            count=0;
        }
        // Posted so it runs after layout, when the measured height is known. The row whose report
        // brings count up to the list size sends the total; for example, rows of 200, 250 and 300
        // px report 750.
        ll.post(new Runnable() {
            @Override
            public void run() {
                totalHeight+=ll.getMeasuredHeight();
                count++;
                if(count== dataList.size()){
                     if (mActivity instanceof SettleActivity){
                         ((SettleActivity) mActivity).setRecycle(totalHeight);
                     }
                }

            }
        });

        setText(view, R.id.tv_shop_name, "" + item.getShopName());
        RecyclerView rvGood = view.findViewById(R.id.rv_good);
        rvGood.setLayoutManager(new LinearLayoutManager(MyApplication.mContext));
        SettleGoodAdapter settleGoodAdapter = new SettleGoodAdapter();
        rvGood.setAdapter(settleGoodAdapter);
        settleGoodAdapter.setNewData(item.getGoods());
        TextView tvHomePrice = view.findViewById(R.id.tv_home_price);

        final CheckBox cbHome = view.findViewById(R.id.cb_home);
        LinearLayout linearHome = view.findViewById(R.id.linear_home);
        TextView tvStorePrice = view.findViewById(R.id.tv_store_price);
        final CheckBox cbStore = view.findViewById(R.id.cb_store);

        TextView tvLogiticsPrice = view.findViewById(R.id.tv_logitics_price);
        final CheckBox cbLogitics = view.findViewById(R.id.cb_logitics);
        tvLogiticsPrice.setText("¥"+item.getPostFee());
        // A redrawn row shows the choices already made, set before the listeners below exist.
        cbLogitics.setChecked(item.isPost());
        cbStore.setChecked(item.getPostType() == 2);
        cbHome.setChecked(item.getInstallationType() == 1);

        // Store pickup and logistics act as a radio pair. Checking store unchecks logistics, whose
        // listener then calls cbStore.setChecked(true); that is a no-op because the box is already
        // checked, so the loop stops. Only the side that became checked updates the item (postType
        // 2, post false) and asks for a new price.
        cbStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbLogitics.setChecked(!isChecked);
                if (isChecked){
                    item.setPost(false);
                    item.setPostType(2);
                    dataList.set(position, item);
                    if (listener!=null){
                        listener.calculationPrice(position,item);
                    }
                }
            }
        });
        // Mirror of the store listener: when this box becomes checked, post is set to true and
        // postType to 1.
        cbLogitics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbStore.setChecked(!isChecked);
                if (isChecked){
                    item.setPost(true);
                    item.setPostType(1);
                    dataList.set(position, item);
                    if (listener!=null){
                        listener.calculationPrice(position,item);
                    }
                }
            }
        });


        // Installation type follows the box, 1 when checked and 0 when not, and the price is
        // recalculated in both cases.
        cbHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    item.setInstallationType(1);
                }else {
                    item.setInstallationType(0);
                }
                dataList.set(position, item);
                if (listener!=null){
                    listener.calculationPrice(position,item);
                }
            }
        });
        // The home installation option appears only when the shop charges a positive installation
        // fee.
        if (item.getInstallationFee() > 0) {
            linearHome.setVisibility(View.VISIBLE);
            tvHomePrice.setText("￥" + item.getInstallationFee());
        } else {
            linearHome.setVisibility(View.GONE);
        }
        EditText etRemark = view.findViewById(R.id.et_remark);
        editTextList.add(etRemark);
        // The saved remark is set before the watcher is attached, so restoring it does not write
        // back into remarkList.
        etRemark.setText(remarkList[position]);
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                    // Keeps the remark for this position, so getRemarkList returns what the user
                    // typed even after the row is redrawn.
                    remarkList[position] = editable.toString();
            }
        });
        // Focus and the soft keyboard are requested here by hand; the field still gets the touch,
        // so the cursor can be placed and text selected.
        etRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                KeyboardUtils.showSoftInput(mActivity);
                return false;
            }
        });
        final CheckBox cbBalance = view.findViewById(R.id.cb_balance);
        final CheckBox cbIntegral = view.findViewById(R.id.cb_integral);
        setText(view, R.id.tv_balance_price, "¥" + item.getYueDeductFee());
        // The score cap reads cb_logitics, which shows the row's delivery choice.
        item.setScoreRealFee(loadScoreDeductFee(view, item));
        // Both deduction boxes show the item's yueFeeSelect and scoreFeeSelect flags.
        cbBalance.setChecked(item.isYueFeeSelect());
        cbIntegral.setChecked(item.isScoreFeeSelect());
        // The CheckBox toggles itself before onClick runs, and the code then overrides that with
        // the inverse of the item's flag, so the item stays the source of truth. Balance and score
        // are exclusive, and choosing one always clears the other: with balance off, a click turns
        // balance on and score off.
        cbBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbBalance.setChecked(!item.isYueFeeSelect());
                cbIntegral.setChecked(false);
                item.setYueFeeSelect(cbBalance.isChecked());
                item.setScoreFeeSelect(false);
                dataList.set(position, item);
                if (listener!=null){
                    listener.calculationPrice(position,item);
                }
            }
        });
        // The same exclusive toggle with the roles swapped: score follows the inverse of
        // scoreFeeSelect, and balance is cleared.
        cbIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbIntegral.setChecked(!item.isScoreFeeSelect());
                cbBalance.setChecked(false);
                item.setScoreFeeSelect(cbIntegral.isChecked());
                item.setYueFeeSelect(false);
                dataList.set(position, item);
                if (listener!=null){
                    listener.calculationPrice(position,item);
                }
            }
        });
        return view;
    }


    /**
     * Writes the text only when the id resolves to a TextView; otherwise the call does nothing.
     */
    private void setText(View view, int id, String content) {
        View v = view.findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(content);
        }
    }
    /**
     * load limit score
     */
    private double loadScoreDeductFee(View view,SettleCartBean.ShopGoodsBean bean) {
        // The score deduction is capped by the shop's score limit. If the goods alone exceed the
        // limit, the cap is the limit. Otherwise the base is goods plus post fee when logistics is
        // checked, or goods alone, and that base is then capped. With limit 50 and goods 30, a
        // post fee of 10 gives 40, a post fee of 25 gives 55 capped to 50, and goods of 60 give 50
        // directly.
        double score = bean.getScoreDeductFee();
        double goodPrice = bean.getSumGoodsFee();
        double scorePrice = goodPrice;
        if (goodPrice > score) {
            scorePrice = score;
        } else {
            CheckBox checkBox = view.findViewById(R.id.cb_logitics);
            if (checkBox.isChecked()){
                double postFee = bean.getPostFee();
                scorePrice = new BigDecimal(goodPrice).add(new BigDecimal(postFee)).doubleValue();
            }else {
                scorePrice = goodPrice ;
            }
            if (scorePrice > score) {
                scorePrice = score;
            }
        }
        // Stores the cap on the bean as well as returning it, and shows it with two decimals, so
        // 40 appears as ¥40.00.
        bean.setScoreRealFee(scorePrice);
        setText(view, R.id.tv_integral_price, String.format(Locale.CHINA, "¥%.2f", scorePrice));
        return scorePrice;
    }

    /**
     * Returns the live array, indexed by row position, with null for any row whose remark was
     * never edited.
     */
    public String[] getRemarkList() {
        return remarkList;
    }

    /**
     * Takes a non-null list. A fresh remark array of the same size drops any remarks typed for the
     * previous list.
     */
    public void setList(List<SettleCartBean.ShopGoodsBean> list) {
        this.dataList = list;
        remarkList=new String[list.size()];
        notifyDataSetChanged();
    }

    /**
     * Called after any delivery, installation or deduction change, with the row's position and its
     * updated item.
     */
    public interface OnShopItemClickListener {
        void calculationPrice(final int position, SettleCartBean.ShopGoodsBean item);
    }
}
