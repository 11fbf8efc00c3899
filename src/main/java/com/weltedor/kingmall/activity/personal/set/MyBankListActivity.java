/*
 * Lists the user's bank cards and lets each be deleted. initData fetches the cards and replaces
 * the adapter's data. A card's delete button opens a confirm dialog, whose confirm posts the card
 * id to the delete endpoint. On success it calls initData again, so the list and the empty hint
 * reflect the server. The adapter field is built in initView and filled by the load callback.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.BankListAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.UserBanksBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.view.dialog.RadishDialog;

/**
 * The user's bank cards, each with a delete button.
 */
public class MyBankListActivity extends BaseActivity {

    private BankListAdapter adapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_my_bank_list;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "我的银行卡", findViewById(R.id.ll));
        RecyclerView rv = findViewById(R.id.rv_bank);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the rows appear when initData's request returns.
        adapter = new BankListAdapter(R.layout.item_bank_card, null);
        adapter.setOnBankItemClickListener(new BankListAdapter.BankItemClickListener() {
            @Override
            public void delBankCard(View v, int pos, final UserBanksBean.BankcardsBean card) {
                CommonUtil.showAlterDialog(MyBankListActivity.this, "确定删除这张银行卡？", new CommonUtil.OnAlterDialogCallBack() {
                    @Override
                    public void callBack(RadishDialog dialog, View view) {
                        // Only the card id is posted; the list is not edited locally but reloaded
                        // once the server confirms.
                        HttpParams params = new HttpParams();
                        params.put("bankcardId", card.getBankcardId());
                        OkGoUtils.progressRequest(MyUrl.delUserBankcard, MyBankListActivity.this, params, new onNormalRequestListener() {
                            @Override
                            public void onSuccess(String data, int status) {
                                // On a non-zero status or an error, the list stays as it was and
                                // no toast appears.
                                if (status == 0) {
                                    showShortToast("删除成功");
                                    initData();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                            }
                        });
                    }
                });
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        OkGoUtils.normalRequest(MyUrl.getUserBankCards, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    // Parses the whole response into UserBanksBean and hands its card list to the
                    // adapter, replacing any earlier rows.
                    UserBanksBean bean = GsonUtils.getGson().fromJson(data, UserBanksBean.class);
                    adapter.setNewData(bean.getBankcards());
                    // The empty hint is set from the adapter's data after the swap; for example,
                    // deleting the last card reloads an empty list and shows the hint.
                    findViewById(R.id.tv_empty).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
