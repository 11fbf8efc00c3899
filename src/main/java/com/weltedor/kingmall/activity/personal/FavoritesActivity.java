/*
 * Shows the user's favorited goods ten per page and adds a manage mode for deleting several at
 * once. Tapping the right title switches between '管理' and '完成'. Entering manage mode puts the
 * adapter into manage mode and shows a bottom bar with a select-all checkbox and a delete button.
 * Leaving restores normal rows and dismisses the bar. Row selections come back through
 * itemSelectChange, which keeps the select-all box in step. delete gathers the selected favorite
 * ids, posts them and reloads on success, and the search icon leaves manage mode before opening
 * FavoritesSearchActivity.
 */
package com.weltedor.kingmall.activity.personal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.adapter.FavoriteAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseListActivity;
import com.weltedor.kingmall.bean.UserCollectGoodsBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PopupUtil;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.navigationbar.DefaultNavigationBar;

/**
 * 收藏列表
 */
public class FavoritesActivity extends BaseListActivity<UserCollectGoodsBean, UserCollectGoodsBean.DataBean> {

    /**
     * Holds the bottom manage bar. It stays non-null once manage mode has been entered, because
     * nothing sets it back to null.
     */
    private PopupUtil popupFilter;
    private PopupUtil searchPopup;
    /**
     * Kept as a field so the title-bar handlers switch manage mode on the same adapter that
     * initAdapter created.
     */
    private FavoriteAdapter adapter;

    @Override
    protected void setTitle(DefaultNavigationBar navigationBar) {
        super.setTitle(navigationBar);
        navigationBar.setRightTitle("管理");
        navigationBar.setRightIcon(R.mipmap.search_poi);
        navigationBar.getRightIcon().setContentDescription("搜索");
        navigationBar.setIvRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for the search screen first ends manage mode and resets the title. The
                // null check only tells whether the bar was ever created, not whether it is
                // showing.
                if (popupFilter != null) {
                    popupFilter.dismiss();
                    navigationBar.setRightTitle("管理");
                    adapter.setManager(false);
                }
                CommonUtil.startIntent(FavoritesActivity.this, FavoritesSearchActivity.class);
            }
        });
        navigationBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title text itself is the mode flag. A title containing '管理' means normal
                // mode, so that branch enters manage mode. Any other text, such as '完成', leaves
                // it.
                if (v instanceof TextView) {
                    TextView textView = (TextView) v;
                    String title = textView.getText().toString();
                    if (!TextUtils.isEmpty(title) && title.contains("管理")) {
                        textView.setText("完成");
                        adapter.setManager(true);
                        // Each entry builds a fresh bar through showPopup, replacing both
                        // popupFilter and iv_select.
                        showPopup();
                    } else {
                        textView.setText("管理");
                        adapter.setManager(false);
                        if (popupFilter != null)
                            popupFilter.dismiss();
                    }
                }

            }
        });
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens goods detail with the row's goods id, which is not the favorite id that delete
        // sends.
        CommonUtil.startIntent(this, GoodsDetailActivity.class, dataList.get(position).getGoodsId());
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        adapter = new FavoriteAdapter();
        // Row selection changes come back through this listener and feed itemSelectChange.
        adapter.setOnShopItemClickListener(new FavoriteAdapter.OnShopItemClickListener() {
            @Override
            public void itemSelect(View v, int position, UserCollectGoodsBean.DataBean bean) {
                itemSelectChange(position, bean);
            }
        });
        return adapter;
    }

    @Override
    protected UserCollectGoodsBean getBeans() {
        return new UserCollectGoodsBean();
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = HttpParamsUtils.getInstance()
                .put("page", page)
                .put("limit", 10).getParams();
        // etKeyWord is assigned only inside searchPopup. The keyword is added only when that field
        // is not empty, and it is trimmed.
        if (!CommonUtil.checkViewEmpty(etKeyWord)) {
            params.put("keyword", etKeyWord.getText().toString().trim());
        }
        return params;
    }

    @Override
    protected String getUrl() {
        return "favorite/getUserCollectGoods";
    }

    private EditText etKeyWord;
    /**
     * Builds the manage bar at the bottom as a non-focusable popup that outside touches do not
     * close. It stays up until the title toggle or the search icon dismisses it.
     */
    private void showPopup() {
        View inflate_top = View.inflate(this, R.layout.popup_history_delete, null);
        popupFilter = PopupUtil.getInstance(MyApplication.mContext, inflate_top);
        popupFilter.setOutsideTouchable(false).setFocusable(false).showBottom();
        popupFilter.setDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (popupFilter != null) {
                    popupFilter.release();
                }
            }
        });
        // Stored in a field because refresh updates this checkbox whenever a single row changes.
        iv_select = inflate_top.findViewById(R.id.ivSelectAll);
        TextView tvDelete = inflate_top.findViewById(R.id.tv_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox has already toggled when its click listener runs, so checked holds
                // the new state. Every row is set to match it, and the list is handed to the
                // adapter again so the rows redraw.
                boolean checked = iv_select.isChecked();
                for (int i = 0; i < dataList.size(); i++) {
                    UserCollectGoodsBean.DataBean dataBean = dataList.get(i);
                    dataBean.setSelect(checked);
                }
                adapter.setNewData(dataList);
            }
        });
    }

    /**
     * Builds a focusable top search popup anchored to the recycler view through setBasisView. Each
     * call replaces searchPopup and etKeyWord.
     */
    private void searchPopup() {
        View inflate_top = View.inflate(this, R.layout.popup_search, null);
        searchPopup = PopupUtil.getInstance(MyApplication.mContext, inflate_top);
        searchPopup.setBasisView(recyclerview).setOutsideTouchable(false).setFocusable(true).showTop();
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
                // Back dismisses the popup and clears the field. Clearing the text fires
                // afterTextChanged, which calls loadData(1).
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
                // Returning true consumes every touch, so the soft keyboard is opened explicitly
                // instead of through default handling.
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
                // Each edit calls loadData(1), so the list is requested again as the keyword
                // changes.
                loadData(1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both popups are released here in case either is still open when the screen is destroyed.
        if (popupFilter != null) {
            popupFilter.release();
        }
        if (searchPopup != null) {
            searchPopup.release();
        }
    }

    /**
     * Joins the favorite ids of the selected rows with commas. For example, selected ids 3 and 7
     * build '3,7,', which becomes '3,7' once the trailing comma is cut.
     */
    private void delete() {
        String ids = "";
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                UserCollectGoodsBean.DataBean dataBean = dataList.get(i);
                if (dataBean.isSelect()) {
                    ids = ids + dataBean.getFavId() + ",";
                }
            }
        }

        // An empty string means no row was selected, which also covers a null or empty list. In
        // that case the user is told to pick goods and no request is sent.
        if (TextUtils.isEmpty(ids)) {
            ToastUtils.showShortToast(FavoritesActivity.this, "您还没有选择商品");
            return;
        }
        // At this point ids is non-empty and always ends with a comma, so dropping the last
        // character removes exactly that comma.
        ids = ids.substring(0, ids.length() - 1);
        HttpParams params = new HttpParams();
        params.put("favIds", ids);
        OkGoUtils.progressRequest("favorite/delUserFavorite", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String s, int code) {
                // Only code 0 reloads page 1; otherwise the selected rows stay on screen.
                if (code == 0) {
                    loadData(1);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    private CheckBox iv_select;

    /**
     * The adapter passes back the changed bean. Storing it at its position keeps dataList, which
     * delete and refresh read, in step with the row.
     */
    private void itemSelectChange(int position, UserCollectGoodsBean.DataBean bean) {
        dataList.set(position, bean);
        refresh();
    }

    private void refresh() {
        // Before manage mode is first entered there is no bar or select-all box, so nothing is
        // updated.
        if (popupFilter == null) return;
        if (iv_select == null) return;
        // Select-all is checked only when every row is selected, and the first unselected row ends
        // the scan. An empty list leaves select true, so the box shows as checked.
        boolean select = true;
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isSelect()) {
                select = false;
                break;
            }
        }
        iv_select.setChecked(select);
    }

    @Override
    protected String initTitle() {
        return "收藏夹";
    }
}
