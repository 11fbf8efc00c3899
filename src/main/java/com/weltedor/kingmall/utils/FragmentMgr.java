/*
 * Keeps one fragment per tab class and swaps between them in a single container. The first request
 * for a class creates and adds its fragment; later requests hide the current tab and show the
 * stored one. setContainerId must run before a tab is first shown, because the id is read when the
 * fragment is added.
 */
package com.weltedor.kingmall.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.weltedor.kingmall.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one tab fragment at a time in a container; each tab is created once and then hidden and
 * shown.
 */
public class FragmentMgr {

    private final FragmentActivity host;
    private final Map<Class<?>, BaseFragment> tabs = new HashMap<>();
    private int containerId;
    private BaseFragment current;

    public FragmentMgr(FragmentActivity host) {
        this.host = host;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void showTabFragment(Class<? extends BaseFragment> cls) {
        BaseFragment fragment = tabs.get(cls);
        // Asking for the tab already shown does nothing.
        if (fragment == current && fragment != null) {
            return;
        }
        FragmentTransaction transaction = getManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment == null) {
            try {
                // The tab class needs a public no-argument constructor; otherwise the failure is
                // rethrown as IllegalStateException.
                fragment = cls.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException(e);
            }
            fragment.setContainerId(containerId);
            tabs.put(cls, fragment);
            transaction.add(containerId, fragment, fragment.getUniqueTag());
        } else {
            transaction.show(fragment);
        }
        // The commit runs at once, even after state is saved, so the change is applied before
        // current moves to the new tab.
        transaction.commitNowAllowingStateLoss();
        current = fragment;
    }

    public Fragment getCurrFragment() {
        return current;
    }

    public FragmentManager getManager() {
        return host.getSupportFragmentManager();
    }
}
