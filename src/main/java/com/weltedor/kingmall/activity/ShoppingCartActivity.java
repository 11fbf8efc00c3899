/*
 * Hosts the cart fragment as a full screen of its own.
 */
package com.weltedor.kingmall.activity;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.main.ShopCarFragment;
import com.weltedor.kingmall.utils.FragmentMgr;

/**
 * The shopping cart on a screen of its own.
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initView() {
        // Only the status bar is styled here; the cart's views belong to ShopCarFragment.
        setStatusBar();
    }

    @Override
    public void initData() {
        FragmentMgr fragmentMgr = new FragmentMgr(this);
        // The container must be set before showTabFragment, which places ShopCarFragment into
        // fl_cart.
        fragmentMgr.setContainerId(R.id.fl_cart);
        fragmentMgr.showTabFragment(ShopCarFragment.class);
    }
}
