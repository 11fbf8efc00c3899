/*
 * Shows the signed-in member's name, avatar, expiry date and total savings, a reward total, and a
 * list of reward records. initView sets up the list with a row adapter. initData starts three
 * independent requests (member detail, balance and first page of records) that fill the header and
 * list as their responses arrive, in any order. The member detail response is stored and later
 * read by the upgrade button's handler. That handler asks for the shop status again and picks a
 * destination screen from both answers.
 */
package com.weltedor.kingmall.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.SearchGoodsListActivity;
import com.weltedor.kingmall.adapter.CoolCommonRecycleviewAdapter;
import com.weltedor.kingmall.adapter.CoolRecycleViewHolder;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.GetShopStatusBean;
import com.weltedor.kingmall.bean.GetVipCenterInfoBean;
import com.weltedor.kingmall.bean.WalletRecoedBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.ConstansUtils;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.view.CoolCustomRoundAngleImageView;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.img_head)
    CoolCustomRoundAngleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_value_money)
    TextView tvValueMoney;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_award_money)
    TextView tvAwardMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Filled from the "lingqian" object in the balance response. It stays at 0.00 until that
     * request succeeds.
     */
    private Double wallet = 0.00;
    /**
     * Set only by a member detail response with resultCode 0. getShopStatus reads memberType and
     * way from it.
     */
    private GetVipCenterInfoBean vipCenterInfoBean;

    @Override
    public int getLayoutContentId ()
    {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initView ()
    {
        // Sets the status and navigation bar colours with dark status-bar icons; fitsSystemWindows
        // keeps content clear of the status bar.
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.status_bar).navigationBarColor(R.color.black).fullScreen(false).init();
        layoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(layoutManager);
        // Rows read mDatas.get(position) directly rather than an item handed in by the adapter, so
        // the field and the adapter's list must be the same list object.
        adapter = new CoolCommonRecycleviewAdapter<WalletRecoedBean.DataBean>(VipCenterActivity.this, mDatas, R.layout.item_vip_center)
        {
            @Override
            protected void onBindView (CoolRecycleViewHolder holder, int position)
            {
                CoolCustomRoundAngleImageView imgHead = (CoolCustomRoundAngleImageView) holder.getView(R.id.img_head);
                TextView tvNickname = (TextView) holder.getView(R.id.tv_nickname);
                TextView tvAwardMoney = (TextView) holder.getView(R.id.tv_award_money);
                TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
                TextView tvType = (TextView) holder.getView(R.id.tv_type);
                GlideUtils.getInstance().loadCircleImage(VipCenterActivity.this, mDatas.get(position).getUserPhoto(), imgHead);
                tvNickname.setText(mDatas.get(position).getUserName());
                // tvPhone is filled with the record's creation time.
                tvPhone.setText(mDatas.get(position).getCreateTime());
                // Looks up a label for the record's resume type. A missing or empty label leaves
                // the type text blank instead of showing "null".
                String content = ConstansUtils.getWalletType().get(mDatas.get(position).getResumeType());
                if (!TextUtils.isEmpty(content)) {
                    tvType.setText("" + content);
                } else {
                    tvType.setText("");
                }
                // Zero and positive amounts get an explicit plus sign, so 3.5 shows "+3.50" and 0
                // shows "+0.00". -2 shows "-2.00", because %.2f adds the minus sign itself.
                if (mDatas.get(position).getMoney() >= 0) {
                    tvAwardMoney.setText(String.format(Locale.CHINA, "+%.2f", mDatas.get(position).getMoney()));
                } else {
                    tvAwardMoney.setText(String.format(Locale.CHINA, "%.2f", mDatas.get(position).getMoney()));
                }
            }
        };
        rcv.setAdapter(adapter);
    }

    @Override
    public void initData ()
    {
        // A member detail response with resultCode other than 0, or a failed request, leaves the
        // header text and upgrade button as laid out.
        OkGoUtils.normalRequestGet("https://mall-backend.example/api/member/detail", new onNormalRequestListener()
        {
            @Override
            public void onSuccess (String data, int resultCode)
            {
                if (resultCode == 0) {
                    vipCenterInfoBean = GsonUtils.getGson().fromJson(data, GetVipCenterInfoBean.class);
                    tvName.setText(vipCenterInfoBean.getData().getUserName());
                    GlideUtils.getInstance().loadCircleImage(VipCenterActivity.this, vipCenterInfoBean.getData().getUserPhoto(), imgHead);
                    tvOutTime.setText("VIP会员将在" + vipCenterInfoBean.getData().getExpireDate() + "过期");
                    tvValueMoney.setText("（已为你节省" + vipCenterInfoBean.getData().getTotalSave() + "元）");
                    // memberType 2 always shows the upgrade button. For any other type a shop
                    // status request decides: code 0 with shopStatus 1 hides it, and any other
                    // status or code shows it. A failed request or a non-zero resultCode leaves
                    // the layout's own visibility.
                    if (vipCenterInfoBean.getData().getMemberType() == 2) {
                        tvUpgrade.setVisibility(View.VISIBLE);
                    } else {
                        OkGoUtils.normalRequestGet("https://mall-backend.example/api/member/shopStatus", new onNormalRequestListener()
                        {
                            @Override
                            public void onSuccess (String data, int resultCode)
                            {
                                if (resultCode == 0) {
                                    GetShopStatusBean statusBean = GsonUtils.getGson().fromJson(data, GetShopStatusBean.class);
                                    if (statusBean.getCode() == 0) {
                                        if (statusBean.getData().getShopStatus() == 1) {
                                            tvUpgrade.setVisibility(View.GONE);
                                        } else {
                                            tvUpgrade.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        tvUpgrade.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onError (Response<String> response)
                            {

                            }
                        });
                    }
                }
            }

            @Override
            public void onError (Response<String> response)
            {

            }
        });


        // The balance response is expected as an object "lingqian" holding a number "lingqian" and
        // a string "leiji". A missing key or a body that is not JSON throws, and the exception is
        // only printed. If only "leiji" is missing, wallet is already updated but the total text
        // is not.
        OkGoUtils.normalRequest("user/getUserLingQianInfo", null, new onNormalRequestListener()
        {
            @Override
            public void onSuccess (String data, int resultCode)
            {
                if (resultCode == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject lingqian = jsonObject.getJSONObject("lingqian");
                        wallet = lingqian.getDouble("lingqian");
                        String leiji = lingqian.getString("leiji");
                        tvAwardMoney.setText("（合计：" + leiji + "元）");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError (Response<String> response)
            {

            }
        });
        // Only the first page is requested, holding at most 50 records; no later pages are loaded.
        HttpParams params = new HttpParams();
        params.put("page", 1);
        params.put("limit", 50);
        OkGoUtils.normalRequest("user/getUserShareRecoed", params, new onNormalRequestListener()
        {
            @Override
            public void onSuccess (String data, int resultCode)
            {
                if (resultCode == 0) {
                    WalletRecoedBean walletRecoedBean = GsonUtils.getGson().fromJson(data, WalletRecoedBean.class);
                    // Replaces the list instead of appending to it. The same list is handed to
                    // setmDatas so the adapter's count and onBindView's reads agree.
                    mDatas = walletRecoedBean.getData();
                    adapter.setmDatas(mDatas);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError (Response<String> response)
            {

            }
        });
    }

    /**
     * adapter and layoutManager are set in initView. mDatas stays null until the record request
     * succeeds.
     */
    private CoolCommonRecycleviewAdapter<WalletRecoedBean.DataBean> adapter;
    private List<WalletRecoedBean.DataBean> mDatas;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // bind uses VipCenterActivity_ViewBinding, which fills the @BindView fields and sends the
        // six clickable ids to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_pay, R.id.tv_upgrade, R.id.tv_push, R.id.tv_invite, R.id.tv_withdraw})
    public void onViewClicked (View view)
    {
        // Only the search screen (tv_push) also finishes this activity; every other destination
        // leaves it on the back stack under the new screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                openActivity(VipContinueActivity.class);
                break;
            case R.id.tv_upgrade:
                // Upgrade does not open a screen directly; it asks for the shop status first and
                // chooses from the answer.
                getShopStatus();
                break;
            case R.id.tv_push:
                openActivity(SearchGoodsListActivity.class);
                finish();
                break;
            case R.id.tv_invite:
                openActivity(InviteCodeActivity.class);
                break;
            case R.id.tv_withdraw:
                openActivity(SmallChargeActivity.class);
                break;
        }
    }

    // 根据店铺状态和会员信息跳转对应页面
    private void getShopStatus ()
    {
        // With code 0, shopStatus 1 does nothing. shopStatus 4 with memberType 2 opens
        // VipUpgradeActivity, and any other status opens ShangJiaRuZhuActivity. Codes 101 and 102
        // always open VipUpgradeActivity. Any other code, a non-zero resultCode or a failed
        // request opens nothing.
        OkGoUtils.normalRequestGet("https://mall-backend.example/api/member/shopStatus", new onNormalRequestListener()
        {
            @Override
            public void onSuccess (String data, int resultCode)
            {
                if (resultCode == 0) {
                    GetShopStatusBean statusBean = GsonUtils.getGson().fromJson(data, GetShopStatusBean.class);
                    if (statusBean.getCode() == 0) {
                        if (statusBean.getData().getShopStatus() != 1) {
                            // Example: code 0, shopStatus 4, memberType 2 and way 1 give
                            // VipUpgradeActivity with type 3; the same answer with way 0 gives it
                            // without a bundle.
                            if (statusBean.getData().getShopStatus() == 4) {
                                // Uses the member info from initData; if that has not arrived yet,
                                // vipCenterInfoBean is still null here.
                                if (vipCenterInfoBean.getData().getMemberType() == 2) { //vip 会员，走vip付费升级店铺
                                    if (vipCenterInfoBean.getData().getWay() == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", 3);
                                        openActivity(VipUpgradeActivity.class, bundle);
                                    } else {
                                        openActivity(VipUpgradeActivity.class);
                                    }
                                } else {
                                    openActivity(ShangJiaRuZhuActivity.class);
                                }
                            } else {
                                openActivity(ShangJiaRuZhuActivity.class);
                            }
                        }
                    } else if (statusBean.getCode() == 101 || statusBean.getCode() == 102) {
                        // Here way 0 and way 1 both pass type 3. For example, code 102 with way 2
                        // opens VipUpgradeActivity with no bundle.
                        if (vipCenterInfoBean.getData().getWay() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            openActivity(VipUpgradeActivity.class, bundle);
                        } else if (vipCenterInfoBean.getData().getWay() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            openActivity(VipUpgradeActivity.class, bundle);
                        } else {
                            openActivity(VipUpgradeActivity.class);

                        }
                    }
                }
            }

            @Override
            public void onError (Response<String> response)
            {

            }
        });
    }
}
