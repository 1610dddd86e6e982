/*
 * Pages through the addresses of a list of archived images and sets the title to the shown item's
 * name whenever the page changes. The list comes from "imageItems", or else is built from the
 * single "archiveItem". mItems keeps the same order as the address list, so pager indexes map
 * straight onto it.
 */
package com.bellalia.imsdk.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bellalia.imsdk.R;
import com.bellalia.imsdk.adapter.GalleryAdapter;
import com.bellalia.imsdk.archive.entity.ArchiveItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of an image file: the images of its list ("imageItems") in a pager, starting at
 * "position"; the title follows the image shown.
 */
public class NewImageDetailActivity extends ArchiveItemDetailActivity {
    private List<ArchiveItem> mItems;

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.im_archive_detail_image;
    }

    @Override
    protected void onContentViewLoaded(View contentView) {
        ArchiveItem item = (ArchiveItem) getIntent().getSerializableExtra("archiveItem");
        mItems = (List<ArchiveItem>) getIntent().getSerializableExtra("imageItems");
        // For example, no list but one item gives a one-page pager; with neither, the pager has no
        // pages.
        if (mItems == null || mItems.isEmpty()) {
            mItems = new ArrayList<>();
            if (item != null) mItems.add(item);
        }
        int position = getIntent().getIntExtra("position", 0);
        // The start index is clamped against the final list, so a stale position falls back to the
        // first image.
        if (position < 0 || position >= mItems.size()) {
            position = 0;
        }
        List<String> urls = new ArrayList<>();
        for (ArchiveItem a : mItems) {
            urls.add(a.url);
        }
        ViewPager pager = (ViewPager) contentView.findViewById(R.id.image_pager);
        pager.setAdapter(new GalleryAdapter(this, urls));
        pager.setCurrentItem(position);
        final TextView title = (TextView) findViewById(R.id.tv_title);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // The title view is looked up on the activity and may be absent. It is not set for
                // the starting page, since the listener is added after setCurrentItem.
                if (title != null) title.setText(mItems.get(index).name);
            }
        });
    }
}
