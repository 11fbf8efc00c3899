/*
 * Lists the shops the user follows, ten per page, from the followed-shops endpoint, and lets each
 * row unfollow its shop. A row's follow button calls unCollectShop, and a reply with code 0
 * triggers loadData(1) so the list is fetched again. The search icon opens AttentionSearchActivity
 * rather than searching in place. searchPopup can also build a top search popup whose text changes
 * call loadData(1), and getRequestParams reads that popup's field for the keyword. Tapping a row
 * opens the shop's detail screen.
 */
package com.weltedor.kingmall.activity.personal;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.ShopDetailActivity;
import com.weltedor.kingmall.adapter.AttentionStoreAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseListActivity;
import com.weltedor.kingmall.bean.UserShopCollectBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PopupUtil;
import com.weltedor.kingmall.utils.navigationbar.DefaultNavigationBar;

/**
 * 我关注的店铺
 */
public class AttentionStoreActivity extends BaseListActivity<UserShopCollectBean, UserShopCollectBean.DataBean> {

    @Override
    protected void setTitle(DefaultNavigationBar navigationBar) {
        ll.setBackgroundColor(Color.WHITE);
        super.setTitle(navigationBar);
        // The right icon gets a content description so accessibility services announce it as
        // search ('搜索').
        navigationBar.setRightIcon(R.mipmap.search_poi);
        navigationBar.getRightIcon().setContentDescription("搜索");
        navigationBar.setIvRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.startIntent(AttentionStoreActivity.this, AttentionSearchActivity.class);
            }
        });
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the inherited dataList, so the shop id comes from the same row the
        // adapter drew.
        CommonUtil.startIntent(AttentionStoreActivity.this, ShopDetailActivity.class, dataList.get(position).getShopId());
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        AttentionStoreAdapter adapter = new AttentionStoreAdapter();
        // The follow button in each row reports its bean through this listener, which is separate
        // from the row tap handled by itemClick.
        adapter.setOnFollowItemClickListener(new AttentionStoreAdapter.OnFollowItemClickListener() {
            @Override
            public void followClick(View v, int position, UserShopCollectBean.DataBean bean) {
                unCollectShop(bean.getShopId());
            }
        });
        return adapter;
    }

    /**
     * Sends the shop id to the cancel endpoint through OkGoUtils.progressRequest. The list changes
     * only after the reply arrives in the listener below.
     */
    private void unCollectShop(int shopId) {
        HttpParams params = new HttpParams();
        params.put("shopId", shopId);
        OkGoUtils.progressRequest("favorite/cancleCollectShop", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String s, int code) {
                // Only code 0 reloads; any other code, and onError, leave the list as it was.
                if (code == 0) {
                    loadData(1);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    protected UserShopCollectBean getBeans() {
        return new UserShopCollectBean();
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = HttpParamsUtils.getInstance()
                .put("page", page)
                .put("limit", 10).getParams();
        // etKeyWord is assigned only inside searchPopup. The keyword is sent only when
        // CommonUtil.checkViewEmpty reports the field as not empty, and it is trimmed so
        // surrounding spaces are not sent.
        if (!CommonUtil.checkViewEmpty(etKeyWord)) {
            params.put("keyword", etKeyWord.getText().toString().trim());
        }
        return params;
    }

    @Override
    protected String getUrl() {
        return "favorite/getUserCollectShops";
    }


    /**
     * Holds the search popup so that onDismiss, the back button and onDestroy can dismiss or
     * release it.
     */
    private PopupUtil searchPopup;
    private EditText etKeyWord;

    @Override
    protected String initTitle() {
        return "关注店铺";
    }

    /**
     * Builds the search popup at the top of the screen. It is focusable so its field can take
     * input, and outside touches do not close it. Each call replaces searchPopup and etKeyWord
     * with new instances.
     */
    private void searchPopup() {
        View inflate_top = View.inflate(this, R.layout.popup_search, null);
        searchPopup = PopupUtil.getInstance(MyApplication.mContext, inflate_top);
        searchPopup.setOutsideTouchable(false).setFocusable(true).showTop();
        // The popup is released whenever it closes. onDestroy releases it again in case the screen
        // ends while the popup is open.
        searchPopup.setDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (searchPopup != null) {
                    searchPopup.release();
                }
            }
        });
        View ivBack = inflate_top.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back dismisses the popup and then clears the field. Clearing the text fires
                // afterTextChanged, so loadData(1) runs once more.
                if (searchPopup != null)
                    searchPopup.dismiss();
                if (etKeyWord != null) {
                    etKeyWord.setText("");
                    etKeyWord.setHint("请输入您的搜索内容");
                }
            }
        });
        etKeyWord = inflate_top.findViewById(R.id.et_content);
        etKeyWord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch on the field, so the field gets no default
                // touch handling and the soft keyboard is opened explicitly here.
                KeyboardUtils.showSoftInput(view);
                return true;
            }
        });
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, calls loadData(1), so the list is
                // requested again each time the keyword changes.
                loadData(1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releasing here covers a popup that is still open when the screen is destroyed.
        super.onDestroy();
        if (searchPopup != null) {
            searchPopup.release();
        }
    }
}
