/*
 * Shows an archived video's name and, on a tap of the image, opens VideoFullScreenActivity,
 * passing the address to play in its "videoUrl" extra.
 */
package com.bellalia.imsdk.activities;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellalia.imsdk.R;
import com.bellalia.imsdk.archive.download.ArchiveLoader;
import com.bellalia.imsdk.archive.download.ArchiveTaskInfo;
import com.bellalia.imsdk.archive.entity.ArchiveItem;

/**
 * Detail of a video file: a tap on the play button opens the full-screen player (the downloaded
 * copy when there is one, otherwise the address).
 */
public class NewVideoDetailActivity extends ArchiveItemDetailActivity {

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.im_archive_detail_video;
    }

    @Override
    protected void onContentViewLoaded(View contentView) {
        // The item is declared final so the click listener can read it.
        final ArchiveItem item = (ArchiveItem) getIntent().getSerializableExtra("archiveItem");
        ((TextView) contentView.findViewById(R.id.file_name_txt)).setText(item == null ? "" : item.name);
        contentView.findViewById(R.id.image_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no item in the intent, the tap is ignored.
                if (item == null) return;
                String url = item.url;
                ArchiveTaskInfo info = ArchiveLoader.getInstance().getInfo(item);
                // A completed download is preferred, so the player gets an absolute local path;
                // otherwise it gets the item's remote address.
                if (info.state == ArchiveTaskInfo.STATE_DOWNLOAD_OK) {
                    url = ArchiveLoader.getInstance().getDownloadFile(item).getAbsolutePath();
                }
                startActivity(new Intent(NewVideoDetailActivity.this, VideoFullScreenActivity.class)
                        .putExtra("videoUrl", url));
            }
        });
    }
}
