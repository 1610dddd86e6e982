/*
 * Pages through a list of image addresses. OpenUi packs the list and the start index into the
 * intent, and onCreate reads them back. PicAdapter builds one page per address. A counter shows
 * the current page as "n/total"; it is set once at start and again on every page change. Tapping
 * any picture closes the screen.
 */
package com.bellalia.mdt.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.healthplanlibrary.activity.BaseActivity;
import com.bellalia.mdt.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows pictures given by their addresses, one page each, starting at the tapped one.
 */
public class ViewPicUrlsActivity extends BaseActivity {
    private static final String KEY_URLS = "urls";
    private static final String KEY_POSITION = "position";

    private ArrayList<String> mUrls;
    private TextView tvIndex;

    /**
     * Writes the list and start page under the same keys that onCreate reads, KEY_URLS and
     * KEY_POSITION.
     */
    public static void OpenUi(Activity activity, ArrayList<String> urls, int position) {
        Intent intent = new Intent(activity, ViewPicUrlsActivity.class);
        intent.putStringArrayListExtra(KEY_URLS, urls);
        intent.putExtra(KEY_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pic_urls);
        mUrls = getIntent().getStringArrayListExtra(KEY_URLS);
        // A missing list becomes an empty one. The adapter then reports zero pages, and showIndex
        // leaves the counter blank instead of failing on null.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        }
        tvIndex = (TextView) findViewById(R.id.tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new PicAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        // Passing false jumps straight to the tapped page without scrolling. showIndex is also
        // called directly, so the counter is set without waiting for a page-change callback.
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Positions are zero-based but shown one-based: index 2 in a list of 5 reads "3/5".
        tvIndex.setText(mUrls.isEmpty() ? "" : (position + 1) + "/" + mUrls.size());
    }

    private class PicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView. instantiateItem returns that view as the page's key
            // object, which is why isViewFromObject compares by identity and destroyItem removes
            // the same object.
            ImageView iv = new ImageView(mThis);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide is tied to this activity and fills the view after it has been added to the
            // pager.
            Glide.with(mThis).load(mUrls.get(position)).into(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
