/*
 * Shows a shop's owner, phone, opening time and address, and handles four taps: the photo album, a
 * shop QR code, a call dialog and map navigation. The shop arrives through loadData, which stores
 * the bean and fills whichever bound views exist. initData replays loadData once the views are
 * ready, so the shop may be handed over before or after the views are created. A static field
 * holds the latest instance from newInstance so other code can reach it through getFragment.
 */
package com.weltedor.kingmall.fragment.business_area;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.ShopPhotoActivity;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.ShopInfoBean;
import com.weltedor.kingmall.utils.DensityUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.MapSoftUtil;
import com.weltedor.kingmall.utils.QRCodeUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.weltedor.kingmall.view.dialog.RadishDialog;

/**
 * 商家信息页面
 */
public class ShopDetailsFragment extends BaseFragment {

    @BindView(R.id.tv_zhangguiming)
    TextView tvZhangguiming;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * The latest shop page's fragment; each shop page gets a fresh one.
     */
    private static ShopDetailsFragment fragment;

    public static ShopDetailsFragment newInstance() {
        fragment = new ShopDetailsFragment();
        return fragment;
    }

    public static ShopDetailsFragment getFragment() {
        return fragment;
    }

    /**
     * Stays null until loadData is called; the click handlers check it before use.
     */
    private ShopInfoBean.ShopBean shop;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_shop_details;
    }

    @Override
    public void initData() {
        // Repeats loadData for a shop handed over before the views were bound, when the text views
        // were still null and were skipped.
        if (shop != null) {
            loadData(shop);
        }
    }

    @Override
    public void initView(View view) {
    }

    @OnClick({R.id.rl_dpmp, R.id.rl_ckxc, R.id.rl_phone,R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ckxc:
                // Both the album and the QR code need a shop id, so a missing shop or id shows a
                // toast instead.
                if (shop == null || shop.getShopId() == null) {
                    ToastUtils.showShortToast(getActivity(), "无法获取店铺信息");
                    return;
                }

                IntentUtils.getInstance().with(getActivity(), ShopPhotoActivity.class)
                        .putInt("id", shop.getShopId())
                        .start();

                break;
            case R.id.rl_dpmp:
                if (shop == null || shop.getShopId() == null) {
                    ToastUtils.showShortToast(getActivity(), "无法获取店铺信息");
                    return;
                }
                View dialogview = View.inflate(getActivity(), R.layout.dialog_qrcode, null);
                ImageView imageView = dialogview.findViewById(R.id.iv_qrcode);
                try {
                    // The code encodes "shop/detail/" plus the id, so shop 42 gives
                    // "shop/detail/42", drawn 260 dp wide in pixels. On WriterException the image
                    // stays blank and the dialog still opens.
                    imageView.setImageBitmap(QRCodeUtils.createQRCode("shop/detail/" + shop.getShopId(), DensityUtil.dip2px(getActivity(), 260)));
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                new RadishDialog.Builder(getActivity())
                        .setView(dialogview)
                        .show();
                break;
            case R.id.rl_phone:
                // With no shop or no phone number, the tap does nothing.
                if(shop!=null&&shop.getShopPhone()!=null) {
                    DialogUtil.showCallDialog(getActivity(),shop.getShopPhone());
                }
                break;
            case R.id.tv_address:
                // Uses the address and coordinates saved by the last loadData; all three are still
                // null if it never ran.
                MapSoftUtil.goToNaviActivity(getActivitySafely(), shopAddr, lat,lng);
                break;
        }
    }

    /**
     * Coordinates copied as strings from the shop bean for navigation.
     */
    private String lat;
    private String lng;
    private String shopAddr;
    public void loadData(ShopInfoBean.ShopBean shopBean) {
        this.shop = shopBean;
        if(shop!=null) {
            if (tvZhangguiming != null) {
                tvZhangguiming.setText("" + shop.getShopOwnerName());
            }

            if (tvAddress != null) {

                // A null address shows as empty text and is saved as "" for navigation.
                tvAddress.setText(shop.getBusinessAddress() == null ? "" : shop.getBusinessAddress());
                shopAddr = shop.getBusinessAddress() == null ? "" : shop.getBusinessAddress();
            }
            if (tvMobile != null) {
                tvMobile.setText("" + shop.getShopPhone());
            }

            if (tvTime != null) {

                tvTime.setText("" + shop.getOpenDate());
            }

            // The coordinates are saved even when the views are not bound, since navigation does
            // not need them.
            lat = shop.getLat();
            lng = shop.getLng();
        }
    }
}
