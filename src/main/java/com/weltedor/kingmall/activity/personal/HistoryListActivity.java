/*
 * Shows the user's browsing history as a paged list and lets them select and delete entries.
 * Tapping the navigation bar's delete icon puts the adapter into manager mode and opens a bottom
 * popup with a select-all box and a delete button. Tapping the "完成" title leaves that mode and
 * dismisses the popup. Selection lives on the shared dataList beans: each group has its own flag,
 * and so does each item inside it. delete() collects the selected item ids for the server, and
 * refresh() keeps the select-all box in step with the group flags.
 */
package com.weltedor.kingmall.activity.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.HistoryListAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseListActivity;
import com.weltedor.kingmall.bean.HistoryGoodsBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PopupUtil;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.navigationbar.DefaultNavigationBar;

public class HistoryListActivity extends BaseListActivity<HistoryGoodsBean, HistoryGoodsBean.DataBean> {
    /**
     * Assigned in initAdapter; the title-bar click listeners read it only when clicked, so it must
     * be set by then.
     */
    private HistoryListAdapter adapter;
    /**
     * Stays null until the delete icon is first tapped; refresh() uses that null to skip checkbox
     * syncing before the popup exists.
     */
    private PopupUtil popupFilter;
    private CheckBox iv_select;

    @Override
    protected void setTitle(DefaultNavigationBar navigationBar) {
        super.setTitle(navigationBar);
        // The "完成" title starts hidden and is swapped with the delete icon each time manager mode
        // is entered or left.
        navigationBar.setRightTitle("完成");
        navigationBar.getRightTitle().setVisibility(View.GONE);
        navigationBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBar.getRightIcon().setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                // Leaving manager mode also dismisses the popup, which triggers the dismiss
                // listener's release().
                adapter.setManager(false);
                if (popupFilter != null) {
                    popupFilter.dismiss();
                }
            }
        });
        navigationBar.setRightIcon(R.mipmap.ic_delete);
        navigationBar.getRightIcon().setContentDescription("删除");
        navigationBar.setIvRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationBar.getRightTitle().setVisibility(View.VISIBLE);
                v.setVisibility(View.GONE);
                // Entering manager mode and opening the popup happen together, so the select-all
                // and delete controls exist only while items are selectable.
                adapter.setManager(true);
                showPopup();
            }
        });
    }

    private void showPopup() {
        View view = View.inflate(this, R.layout.popup_history_delete, null);
        // A new popup and view are built on every entry into manager mode, so iv_select always
        // points at the current popup's checkbox.
        popupFilter = PopupUtil.getInstance(MyApplication.mContext, view);
        popupFilter.setOutsideTouchable(false)
                .setFocusable(false)
                .showBottom();
        // Releasing on dismiss frees the popup when the "完成" title closes it; onDestroy releases
        // it again in case it was never dismissed.
        popupFilter.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupFilter != null) {
                    popupFilter.release();
                }
            }
        });

        iv_select = view.findViewById(R.id.ivSelectAll);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
                if (iv_select != null) {
                    // Clears select-all after a delete request, whether or not the server accepts
                    // it.
                    iv_select.setChecked(false);
                }
            }
        });
        iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the box's new state to every group and to every item in each group, then
                // hands the whole list back to the adapter to redraw.
                boolean select = iv_select.isChecked();
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(select);
                    for (int j = 0; j < dataList.get(i).getDateFoots().size(); j++) {
                        dataList.get(i).getDateFoots().get(j).setSelect(select);
                    }
                }
                adapter.setNewData(dataList);
            }
        });
    }

    private void delete() {
        // Builds a comma-separated id list. For example, selected items with foot ids 5 and 9 give
        // "5,9," here, which is trimmed to "5,9" below.
        String footIds = "";
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Groups with a null or empty item list are skipped, so only selected items count,
                // whatever their group's flag.
                if (dataList.get(i).getDateFoots() != null && dataList.get(i).getDateFoots().size() > 0) {
                    for (int j = 0; j < dataList.get(i).getDateFoots().size(); j++) {
                        HistoryGoodsBean.DataBean.DateFootsBean dateFootsBean = dataList.get(i).getDateFoots().get(j);
                        if (dateFootsBean.isSelect()) {
                            footIds = footIds + dateFootsBean.getFootId() + ",";
                        }
                    }
                }
            }
        }
        // No selected item leaves the string empty; the user gets a toast and no request is sent.
        if (TextUtils.isEmpty(footIds)) {
            ToastUtils.showShortToast(this, "您还没有选择商品");
            return;
        }
        footIds = footIds.substring(0, footIds.length() - 1);
        HttpParams params = new HttpParams();
        params.put("footIds", footIds);
        OkGoUtils.progressRequest("history/delUserFoot", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Only result code 0 reloads page 1; other codes and network errors leave the list
                // unchanged.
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
    protected void onDestroy() {
        super.onDestroy();
        if (popupFilter != null) {
            popupFilter.release();
        }
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Creates the adapter and wires its selection callbacks before returning it to the base
        // list.
        adapter = new HistoryListAdapter(this);
        adapterListener(adapter);
        return adapter;
    }

    @Override
    protected HistoryGoodsBean getBeans() {
        return new HistoryGoodsBean();
    }

    @Override
    protected HttpParams getRequestParams() {
        // Syncs the select-all box with the current list before every page request.
        refresh();
        return HttpParamsUtils.getInstance()
                .put("page", page)
                .put("limit", 12).getParams();
    }

    private void adapterListener(HistoryListAdapter adapter) {
        adapter.setOnShopItemClickListener(new HistoryListAdapter.OnShopItemClickListener() {
            @Override
            public void itemClick(View v, int position, HistoryGoodsBean.DataBean data) {

            }

            @Override
            public void itemSelect(View v, int position, HistoryGoodsBean.DataBean data) {
                itemSelectChange(position, data);
            }

            @Override
            public void itemGoodClick(View v, int position, HistoryGoodsBean.DataBean.DateFootsBean data) {
            }

            @Override
            public void itemGoodSelect(View v, int position, int pos, HistoryGoodsBean.DataBean data, HistoryGoodsBean.DataBean.DateFootsBean dateFootsBean) {
                itemSelectChange(position, data);
            }
        });
    }

    /**
     * Writes the adapter's updated group back into dataList, then recomputes select-all from it.
     */
    private void itemSelectChange(int position, HistoryGoodsBean.DataBean data) {
        dataList.set(position, data);
        refresh();
    }

    private void refresh() {
        if (popupFilter == null) {
            return;
        }
        if (iv_select == null) {
            return;
        }
        // The box ends up checked only when every group is selected. An empty list skips the loop
        // and leaves it checked.
        boolean isSelect = true;
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).isSelect()) {
                isSelect = false;
                break;
            }

        }
        iv_select.setChecked(isSelect);

    }

    @Override
    protected String getUrl() {
        return "history/getUserGoodsFoots";
    }

    @Override
    protected String initTitle() {
        return "足迹";
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
