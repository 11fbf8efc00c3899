/*
 * Builds BaseWebActivity from an intent with title and url extras, then checks that tv_title shows
 * the title and that the WebView's last loaded URL is the given address, query included.
 */
package com.weltedor.kingmall.utils.web;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.weltedor.kingmall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J11: a web page under its title. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheAddress() {
        Intent intent = new Intent().putExtra("title", "我的金币").putExtra("url", "https://mall.example/myCoin?token=abc");
        BaseWebActivity activity = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
        assertEquals("我的金币", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView web = activity.findViewById(R.id.web_view);
        // The shadow records loaded URLs, so the check needs no network.
        assertEquals("https://mall.example/myCoin?token=abc", shadowOf(web).getLastLoadedUrl());
    }
}
