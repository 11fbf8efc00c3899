/*
 * Shows a shop search screen built around a RecyclerView list. initView sets the status bar and
 * gives the list a vertical LinearLayoutManager and an AttentionStoreAdapter. initData listens for
 * the keyboard's search action. The back icon returns through onBackPressed.
 */
package com.weltedor.kingmall.activity.personal;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.AttentionStoreAdapter;
import com.weltedor.kingmall.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchAttentShopActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_rv_attent_list)
    RecyclerView rvRvAttentList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    public void initView() {
        setStatusBar();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add("");
        }
        rvRvAttentList.setLayoutManager(new LinearLayoutManager(this));
        AttentionStoreAdapter adapter = new AttentionStoreAdapter();
        rvRvAttentList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed here; returning false for other actions
                // leaves them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast. Otherwise the keyboard is
                    // hidden using the window token of the currently focused view.
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        showShortToast("搜索内容不能为空");
                    } else {
                        // 隐藏软键盘
                        InputMethodManager imm =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // true is returned in both branches, so the search action is never passed on
                    // to other handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_search_shop;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
