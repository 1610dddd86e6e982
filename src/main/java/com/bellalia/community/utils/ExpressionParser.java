package com.bellalia.community.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

import com.bellalia.community.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns face codes such as "[微笑]" in text into face images, and builds the spans of a reply line
 * ("name回复 toName: content time"). The faces offered by ChatFaceView are the ones listed here.
 */
public class ExpressionParser {

	/** 表情文字，与 FACE_RES 一一对应 */
	public static final String[] FACE_TEXTS = {"[微笑]", "[大笑]", "[难过]", "[生气]", "[惊讶]", "[害羞]",
			"[点赞]", "[爱心]"};
	public static final int[] FACE_RES = {R.drawable.community_face_smile, R.drawable.community_face_laugh,
			R.drawable.community_face_sad, R.drawable.community_face_angry, R.drawable.community_face_surprise,
			R.drawable.community_face_shy, R.drawable.community_face_good, R.drawable.community_face_love};

	private static final int NAME_COLOR = Color.parseColor("#496fb7");
	private static final int TIME_COLOR = Color.parseColor("#999999");

	private static ExpressionParser sInstance;

	private final Context mContext;
	private final Pattern mPattern;

	private ExpressionParser(Context context) {
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < FACE_TEXTS.length; i++) {
			if (i > 0) {
				sb.append('|');
			}
			sb.append(Pattern.quote(FACE_TEXTS[i]));
		}
		sb.append(')');
		mPattern = Pattern.compile(sb.toString());
	}

	public static synchronized ExpressionParser getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new ExpressionParser(context);
		}
		return sInstance;
	}

	public int getFaceCount() {
		return FACE_TEXTS.length;
	}

	/**
	 * Image of the face code, or 0 when the text is no face code.
	 */
	public int getFaceRes(String faceText) {
		for (int i = 0; i < FACE_TEXTS.length; i++) {
			if (FACE_TEXTS[i].equals(faceText)) {
				return FACE_RES[i];
			}
		}
		return 0;
	}

	/**
	 * The face code shown as its image, ready to be inserted into an EditText.
	 */
	public SpannableString getFaceSpannable(int index) {
		SpannableString span = new SpannableString(FACE_TEXTS[index]);
		span.setSpan(new ImageSpan(getFaceDrawable(FACE_RES[index], false), ImageSpan.ALIGN_BOTTOM), 0,
				FACE_TEXTS[index].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * Replaces every face code in text by its image; spans already in the text stay. big draws the
	 * faces one and a half times the normal size.
	 */
	public CharSequence addSmileySpans(CharSequence text, boolean big) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		addFaces(builder, 0, builder.length(), big);
		return builder;
	}

	/**
	 * Reply line: text is "name回复 toName: content time". The two names (the first ends at atIdx,
	 * the second of nameLength characters starts after "回复 ") are coloured, faces in the content
	 * are drawn, and the time after endIdx is shown small and grey.
	 */
	public CharSequence addSmileySpans(String text, int atIdx, int nameLength, int endIdx) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		int len = builder.length();
		int first = clamp(atIdx, len);
		builder.setSpan(new ForegroundColorSpan(NAME_COLOR), 0, first, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int secondStart = clamp(atIdx + 3, len);
		int secondEnd = clamp(secondStart + nameLength, len);
		builder.setSpan(new ForegroundColorSpan(NAME_COLOR), secondStart, secondEnd,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		int end = clamp(endIdx, len);
		if (end > secondEnd) {
			addFaces(builder, secondEnd, end, false);
		}
		if (end < len) {
			builder.setSpan(new ForegroundColorSpan(TIME_COLOR), end, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new RelativeSizeSpan(0.8f), end, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	private int clamp(int index, int len) {
		return Math.max(0, Math.min(index, len));
	}

	private void addFaces(SpannableStringBuilder builder, int start, int end, boolean big) {
		Matcher matcher = mPattern.matcher(builder.subSequence(start, end));
		while (matcher.find()) {
			int resId = getFaceRes(matcher.group());
			if (resId != 0) {
				builder.setSpan(new ImageSpan(getFaceDrawable(resId, big), ImageSpan.ALIGN_BOTTOM),
						start + matcher.start(), start + matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private Drawable getFaceDrawable(int resId, boolean big) {
		Drawable drawable = mContext.getResources().getDrawable(resId);
		float density = mContext.getResources().getDisplayMetrics().density;
		int size = (int) ((big ? 30 : 20) * density + 0.5f);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
