/*
 * Shows image URLs from the launching intent full screen, one page each in a ViewPager with a
 * single ImageView loaded through GlideUtils. It starts on the page whose URL matches curImageUrl.
 * A page listener keeps a 1-based "n/total" label up to date. The first label is set directly,
 * because opening on page 0 fires no page change.
 */
package com.weltedor.kingmall.view.photocheck;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.utils.GlideUtils;

import java.util.Arrays;

/**
 * Pictures full screen, one per page, starting at the tapped one; a tap closes.
 */
public class PhotoBrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        final String[] urls = getIntent().getStringArrayExtra("imageUrls");
        final TextView tvIndex = findViewById(R.id.tv_index);
        ViewPager pager = findViewById(R.id.vp_photo);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Without the imageUrls extra the pager has no pages.
                return urls == null ? 0 : urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoBrowserActivity.this);
                GlideUtils.getInstance().loadNormalImage(PhotoBrowserActivity.this, urls[position], image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any picture closes the browser.
                        finish();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view when the pager drops that page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + urls.length);
            }
        });
        // indexOf gives -1 when the start URL is missing or not in the list, and the lines below
        // then clamp it to page 0. Example: urls [a, b, c] with curImageUrl b gives index 1 and
        // the label "2/3".
        int current = urls == null ? -1 : Arrays.asList(urls).indexOf(getIntent().getStringExtra("curImageUrl"));
        pager.setCurrentItem(Math.max(current, 0));
        // Set here because opening on page 0 does not change the page, so onPageSelected never
        // runs for it.
        tvIndex.setText(urls == null ? "" : (Math.max(current, 0) + 1) + "/" + urls.length);
    }
}
