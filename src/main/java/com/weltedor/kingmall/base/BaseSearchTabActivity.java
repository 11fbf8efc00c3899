/*
 * Builds a screen with a back button, a search field, a list-style button and a tab indicator
 * bound to a ViewPager of fragments that the subclass supplies. initView finds the views and wires
 * their listeners. initData then fills the pager and the indicator, so initView must run first or
 * viewPager and trackIndicator are still null. Tapping the search label and each edit of the field
 * both pass the trimmed text to refresh.
 */
package com.weltedor.kingmall.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.MyPagerAdapter;
import com.weltedor.kingmall.view.indicator.IndicatorAdapter;
import com.weltedor.kingmall.view.indicator.TrackIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * A search box over tabs of result pages: the typed words go to refresh, a second tap on the
 * selected tab to selectChange, and the list-style button to ivListTypeClick.
 */
public abstract class BaseSearchTabActivity extends BaseActivity {

    protected ViewPager viewPager;
    protected View ivListType;
    protected TrackIndicatorView trackIndicator;
    /**
     * Kept private, so subclasses get its text only through refresh.
     */
    private EditText etSearch;

    protected abstract List<Fragment> getFragmentList();

    protected abstract String[] getItems();

    protected abstract void refresh(String key);

    protected abstract void selectChange(boolean isAsc);

    protected abstract void ivListTypeClick();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_search_tab;
    }

    @Override
    public void initView() {
        setStatusBar();
        viewPager = findViewById(R.id.view_pager);
        trackIndicator = findViewById(R.id.track_indicator);
        ivListType = findViewById(R.id.iv_list_type);
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(BaseSearchTabActivity.this);
                finish();
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(BaseSearchTabActivity.this);
                // The text is trimmed, so "  shoes " reaches refresh as "shoes", and a field of
                // only spaces reaches it as an empty string.
                refresh(etSearch.getText().toString().trim());
            }
        });
        ivListType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivListTypeClick();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the field, including each typed or deleted character,
                // so refresh fires once per edit and again with the same words when the search
                // label is tapped.
                refresh(s.toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        List<Fragment> fragments = getFragmentList();
        // The fragments are copied into a new list for the adapter. getItems gives the tab titles
        // and is called again below for the indicator, so it is read twice per initData.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), new ArrayList<>(fragments), getItems()));
        // The off-screen limit equals the fragment count, so every page stays alive once created;
        // with 3 fragments the limit is 3. An empty list gives 0, which ViewPager replaces with
        // its default of 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        trackIndicator.setAdapter(new IndicatorAdapter(this, new IndicatorAdapter.OnTabClickListener() {
            @Override
            public void tabIvClick(boolean isSelected) {
                // The indicator's flag is passed to selectChange unchanged, as its ascending flag.
                selectChange(isSelected);
            }
        }, getItems()), viewPager);
    }
}
