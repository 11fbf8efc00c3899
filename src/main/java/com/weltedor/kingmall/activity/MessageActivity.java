/*
 * Shows the user's notices as a single titled tab whose indicator carries the unread count passed
 * in the intent.
 */
package com.weltedor.kingmall.activity;

import android.support.v4.app.Fragment;

import com.weltedor.kingmall.base.BaseTitledTabActivity;
import com.weltedor.kingmall.fragment.MessageListFragment;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.indicator.IIndicatorAdapter;
import com.weltedor.kingmall.view.indicator.MessageIndicatorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's notices, with the count of unread ones on the tab.
 */
public class MessageActivity extends BaseTitledTabActivity {

    /**
     * Unread count from the intent; 0 when the caller sends none.
     */
    @IntentData
    private int msgCount = 0;

    @Override
    protected String initTitle() {
        return "消息";
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageListFragment.newInstance());
        return fragments;
    }

    @Override
    protected String[] getItems() {
        return new String[]{"消息通知"};
    }

    @Override
    protected IIndicatorAdapter indicatorAdapter() {
        // The indicator is built from the same one-item title array that pairs with
        // getFragmentList's one fragment, so tab and page line up by index.
        return new MessageIndicatorAdapter(this, getItems(), msgCount);
    }
}
