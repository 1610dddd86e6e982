package com.bellalia.imsdk.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.bellalia.common.adapter.ViewHolder;
import com.bellalia.common.media.utils.ImageUtil;
import com.bellalia.common.utils.Md5Util;
import com.bellalia.common.utils.RequesPermission;
import com.bellalia.common.utils.ToastUtil;
import com.bellalia.common.utils.UrlUtil;
import com.bellalia.imsdk.R;
import com.bellalia.imsdk.db.dao.ChatGroupDao;
import com.bellalia.imsdk.db.po.ChatGroupPo;
import com.bellalia.imsdk.entity.GroupInfo2Bean;
import com.bellalia.imsdk.utils.ImUtils;
import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 群二维码展示页面
 */
public class GroupQrShowActivity extends ImBaseActivity{
	
	private String groupId;
	/**
	 * Time the code was generated. It signs the link and names the saved image, so saving twice
	 * during one visit writes the same file.
	 */
	private long mTs;
	private Bitmap bm;
	private ViewHolder mHolder;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.im_group_qr_show);
		setTheme(R.style.ActionSheetStyleImImg);
		
		mHolder = ViewHolder.get(mThis, findViewById(R.id.root_layout));
		
		groupId = getIntent().getStringExtra("intent_extra_group_id");
		ChatGroupDao dao = new ChatGroupDao();
		ChatGroupPo po = dao.queryForId(groupId);
		// Without a cached group there is nothing to encode, so the screen closes.
		if(po == null){
			finish();
			return;
		}
		ImageView ivAvatar = mHolder.getView(R.id.iv_group_pic);
		String gpicUrl = ImageUtil.checkUrlForLoader(po.gpic, R.drawable.ic_default_circle_head);
		ImageLoader.getInstance().displayImage(gpicUrl, ivAvatar, ImUtils.getAvatarCircleImageOptions());
		mHolder.setText(R.id.tv_group_name, po.name);
		// Members are stored as JSON; a null parse is treated as an empty list.
		List<GroupInfo2Bean.Data.UserInfo> users = JSON.parseArray(po.groupUsers, GroupInfo2Bean.Data.UserInfo.class);
		if(users == null){
			users = new ArrayList<>();
		}
		// Groups with 1000 or more members get a cover over the code.
		mHolder.setVisible(R.id.tv_qr_cover, users.size() >= 1000);
		ImageView ivQr = mHolder.getView(R.id.iv_group_qr);
		
		Calendar c = Calendar.getInstance();
		
		Map<String, String> params = new HashMap<String, String>();
        params.put("id", groupId);
        mTs = c.getTimeInMillis();
        params.put("ts", String.valueOf(mTs));
        params.put("userId", ImUtils.getLoginUserId());
        // c has not been advanced yet, so this is the same value as mTs. That keeps the digest
        // equal to the one GroupQrResultActivity recomputes from id and ts.
        String md5 = Md5Util.toMD5(groupId + "_dc_" + c.getTimeInMillis());
        params.put("s", md5);
        if(!TextUtils.isEmpty(po.bizSubType)){
        	params.put("bizSubType", po.bizSubType);
        }
        String url = UrlUtil.makeGetUrl("app://joinChatGroup", params);
        // If encoding fails, the QR view stays empty and the rest of the screen still loads.
        try {
			bm = ImUtils.encodeQrAsBitmap(url);
			ivQr.setImageBitmap(bm);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		
		// The hint date is seven days ahead. Calendar.MONTH is zero-based, hence the +1, so month
		// index 0 displays as 1.
		c.add(Calendar.DAY_OF_YEAR, 7);
        String hint = String.format(Locale.CHINA, "该二维码7天内(%d月%d日前)有效，重新进入更新", 
                c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
		mHolder.setText(R.id.tv_hint, hint);
	}
	
	@Override
	public void onRightClick(View v) {
		RequesPermission.requsetFileRW(this, new RequesPermission.RequestPermissionCallback() {
			@Override
			public void onResultPermission(boolean isSuccess, boolean isAlert, boolean isNever) {
                if (isSuccess) {
                	ActionSheet.createBuilder(GroupQrShowActivity.this, 
                    		getSupportFragmentManager()).setCancelButtonTitle("取消")
    	                    .setOtherButtonTitles("保存图片到相册")
    	                    .setCancelableOnTouchOutside(true)
    	                    .setListener(menuListener)
    	                    .show();
                }
			}
		});
	}
	
	private ActionSheet.ActionSheetListener menuListener = new ActionSheet.ActionSheetListener() {
		@Override
		public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // The index is not checked because the sheet offers only one option besides cancel.
            saveSharePic();
		}
		@Override
		public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
		}
	};
	
	private void saveSharePic(){
		File file;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);//保存到系统相册目录
        if (! dir.exists()){
            dir.mkdirs();
        }
        // mkdirs can fail, so existence is checked again before any write.
        if (!dir.exists()){
        	ToastUtil.showToast(mThis, "保存失败,请检查外置存储");
            return;
        }
        file = new File(dir, "ysq_chat_" + mTs + ".jpg");
        
        View view =mHolder.getView(R.id.layout_qr_share);
        // The layout is drawn at its current on-screen size, so the saved image matches what the
        // user sees.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.close();
            ToastUtil.showToast(mThis, "已保存至相册");
            
            //使用MediaScanner扫描文件，保证系统能及时更新
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast(mThis, "保存失败,请检查外置存储");
        }
	}
}
