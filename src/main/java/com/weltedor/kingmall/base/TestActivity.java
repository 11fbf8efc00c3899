/*
 * Tab screen with ten tabs, each a new MessageListFragment, labelled in order by getItems.
 * Building the title also clears the activity stack and starts MainActivity and then LoginActivity
 * from the application context.
 */
package com.weltedor.kingmall.base;

import android.support.v4.app.Fragment;

import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.fragment.MessageListFragment;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseTitledTabActivity {

    /**
     * Runs whenever the base class asks for the title, so each call clears the stack and starts
     * both screens again before "测试" is returned.
     */
    @Override
    protected String initTitle() {
        ActivityCollector.removeAll();
        CommonUtil.startIntent(MyApplication.mContext,MainActivity.class);
        CommonUtil.startIntent(MyApplication.mContext,LoginActivity.class);
        return "测试";
    }


    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> fragments = new ArrayList<>();
        // The count of ten matches the ten labels returned by getItems.
        for (int i = 0; i < 10; i++) {
            fragments.add(MessageListFragment.newInstance());
        }
        return fragments;
    }

    @Override
    protected String[] getItems() {
        // Labels pair with fragments by position, and duplicates are allowed.
        return new String[]{"当初", "是是是是", "yi", "是是是是","对着呢","是是是是","测","当初","是是是是是是是是","是是是是"};
    }

}
