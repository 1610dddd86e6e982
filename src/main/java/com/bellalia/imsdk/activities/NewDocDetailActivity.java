/*
 * Fills the document detail layout from the "archiveItem" extra with the icon for the item's file
 * suffix, its name and its formatted size.
 */
package com.bellalia.imsdk.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.entity.ArchiveItem;

/**
 * Detail of a document file: its icon, name and size; the bottom button downloads or previews it.
 */
public class NewDocDetailActivity extends ArchiveItemDetailActivity {

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.im_archive_detail_doc;
    }

    @Override
    protected void onContentViewLoaded(View contentView) {
        ArchiveItem item = (ArchiveItem) getIntent().getSerializableExtra("archiveItem");
        // Without an item, no view is touched and the layout's own contents stay as they are.
        if (item == null) {
            return;
        }
        ((ImageView) contentView.findViewById(R.id.file_img)).setImageResource(item.getSuffixIcon());
        ((TextView) contentView.findViewById(R.id.file_name_txt)).setText(item.name);
        ((TextView) contentView.findViewById(R.id.file_size_txt)).setText(item.getSizeStr());
    }
}
