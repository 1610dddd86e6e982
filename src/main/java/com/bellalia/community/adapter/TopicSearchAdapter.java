/*
 * Extends the topic list for search results. After the base class binds a row, it rewrites the
 * title and body with every occurrence of the search key coloured. The key is compiled as a
 * literal pattern whenever it is set, so regex characters typed by the user match as plain text.
 */
package com.bellalia.community.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.bellalia.community.R;
import com.bellalia.community.model.results.TopicResult;
import com.bellalia.community.utils.ExpressionParser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopicSearchAdapter extends ProgramAdapter
{
	/**
	 * Null whenever the key is empty, in which case addLightSpan returns text unchanged.
	 */
	private Pattern mPattern;
	/**
	 * Used only as the colour source; each match gets its own span, since setting one span object
	 * again would move it instead of adding another.
	 */
	private ForegroundColorSpan lightSpan;

	private String lightKey;

	public TopicSearchAdapter(Activity context)
	{
		super(context);
		lightSpan = new ForegroundColorSpan(context.getResources()
				.getColor(R.color.head_title_bg_color));
	}

	public void setDataAndLightKey(String lightKey, List<TopicResult.PageDataBean> datas)
	{
		// The key and pattern are set before super.setData, because that call triggers
		// notifyDataSetChanged and the rebind needs the new pattern.
		this.lightKey = lightKey;
		mPattern = TextUtils.isEmpty(lightKey) ? null : Pattern.compile(Pattern.quote(getLightKey()));
		super.setData(datas);
	}

	public void setLightKey(String key)
	{
		this.lightKey = key;

		mPattern = TextUtils.isEmpty(lightKey) ? null : Pattern.compile(Pattern.quote(getLightKey()));
		notifyDataSetChanged();
	}

	public String getLightKey()
	{
		return lightKey;
	}
	
	@Override
	protected void afterGetView(int position, View convertView, ViewHolder hodler, TopicResult.PageDataBean data) {
		super.afterGetView(position, convertView, hodler, data);
		// With no key, the base binding stays as it is.
		if (TextUtils.isEmpty(getLightKey())) {
			return;
		}

		hodler.tvBodyTitle.setText(addLightSpan(data.getTitle()));
		// The content is parsed for smileys again so that the highlight spans are added on top of
		// the smiley spans.
		CharSequence contentStr = TextUtils.isEmpty(data.getContent()) ? "" : ExpressionParser.getInstance(context).addSmileySpans(data.getContent(), false);
		hodler.tvBodyContent.setText(addLightSpan(contentStr));
	}

	/**
	 * 高亮source中与key匹配的部分
	 */
	private CharSequence addLightSpan(CharSequence source)
	{
		if (TextUtils.isEmpty(source))
			return "";

		if (mPattern == null)
			return source;

		Log.d("addLightSpan", "addLightSpan: source = " + source);
		SpannableStringBuilder ssb = new SpannableStringBuilder(source);
		Matcher m = mPattern.matcher(source);
		// Matches do not overlap: the key "aa" in "aaa" colours only the first two characters.
		while (m.find())
		{
			Log.d("addLightSpan", "addLightSpan: find -----" + m.start() + ":"
					+ m.end());
			ssb.setSpan(new ForegroundColorSpan(lightSpan.getForegroundColor()), m.start(), m.end(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return ssb;
	}

}
