package com.bellalia.community.views;

import android.content.Context;
import android.view.View;

import com.bellalia.community.model.ShareModel;

/**
 * Share dialog of a topic. Sharing to a platform also reports the platform (its shareTag) to the
 * ShareCountListener, which counts the share on the server.
 */
public class CommunityShareDialog extends BaseShareDialog {

	public interface ShareCountListener {
		void addShareCount(String shareType);
	}

	private ShareCountListener shareCountListener;

	public CommunityShareDialog(Context context, ShareModel shareModel) {
		super(context);
		setShareData(shareModel);
	}

	public void setShareCountListener(ShareCountListener listener) {
		this.shareCountListener = listener;
	}

	@Override
	protected void onItemClick(SharePlafrom platform, View view) {
		super.onItemClick(platform, view);
		if (shareCountListener != null) {
			shareCountListener.addShareCount(platform.getShareTag());
		}
	}
}
