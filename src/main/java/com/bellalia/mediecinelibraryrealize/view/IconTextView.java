/*
 * Draws an icon above a short, centered label as a fixed-size grid cell. The vertical LinearLayout
 * holds a 50dp square ImageView and a 14sp TextView. onMeasure forces every cell to a quarter of
 * the window width by 80dp, whatever the parent offers. Labels longer than four characters are cut
 * down, and a missing picture URL falls back to the midie drawable.
 */
package com.bellalia.mediecinelibraryrealize.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellalia.common.media.net.CustomImagerLoader;
import com.bellalia.mediecinelibraryrealize.R;
import com.bellalia.mediecinelibraryrealize.utils.CommonUtils;

public class IconTextView extends LinearLayout {
    private ImageView mIcon;
    private TextView mText;
    public String visit_people_id;
    private float proportion;
    private float angle;
    private float disX;
    private float disY;
    
    public float getProportion() {
 		return proportion;
 	}

 	public void setProportion(float proportion) {
 		this.proportion = proportion;
 	}

 	public float getAngle() {
 		return angle;
 	}

 	public void setAngle(float angle) {
 		this.angle = angle;
 	}

 	public float getDisX() {
 		return disX;
 	}

 	public void setDisX(float disX) {
 		this.disX = disX;
 	}

 	public float getDisY() {
 		return disY;
 	}

 	public void setDisY(float disY) {
 		this.disY = disY;
 	}

	public IconTextView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        
        mIcon = new ImageView(context);
        // These padding values are raw pixels, unlike the icon size, which is converted from dp.
        mIcon.setPadding(0, 2, 5, 2);
        int iconSize = (int) CommonUtils.dpToPixel(50,getContext());
        addView(mIcon, new LayoutParams(iconSize, iconSize));
        
        mText = new TextView(context);
        mText.setTextSize(14);
        mText.setPadding(5, 2, 2, 0);
        mText.setTextColor(getResources().getColor(R.color.color_333333));
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    public void setText(String str) {
    	if(str == null){
    		return;
    	}
    	// Text of up to four characters shows whole; longer text keeps its first three characters
    	// plus "...", so "Aspirin" becomes "Asp...".
    	if(str.length()<=4){
    		mText.setText(str);
    	}else{
    		String temp = str.substring(0, 3);
    		mText.setText(temp+"...");
    	}
    }

    public void setIcon(Drawable d) {
        mIcon.setImageDrawable(d);
    }
    public void setPicture(String url){
    	// A non-empty URL goes to CustomImagerLoader with midie for both drawable arguments; a
    	// null or empty URL shows midie at once.
    	if(!TextUtils.isEmpty(url)){
    		CustomImagerLoader.getInstance().loadImage(mIcon, url,
				R.drawable.midie, R.drawable.midie);
    	}else{
    		setIcon(getResources().getDrawable(R.drawable.midie));
    	}
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Both incoming specs are ignored: the width is exactly a quarter of the window width
    	// (1080 px gives 270), and the height is exactly 80dp.
    	super.onMeasure(MeasureSpec.makeMeasureSpec(CommonUtils.getWindowWidth(getContext())/4, MeasureSpec.EXACTLY),
    			MeasureSpec.makeMeasureSpec((int)CommonUtils.dpToPixel(80, getContext()), MeasureSpec.EXACTLY));
    }
}
