/*
 * Sorts UserInfo entries by name using a Collator for the China locale rather than raw character
 * order.
 */
package com.bellalia.imsdk.utils;

import com.bellalia.imsdk.entity.GroupInfo2Bean.Data.UserInfo;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class KeySearchComparator implements Comparator<UserInfo> {

	@Override
	public int compare(UserInfo o1, UserInfo o2) {
		Comparator<Object> cmp = Collator.getInstance(Locale.CHINA);
		return cmp.compare(o1.name, o2.name);
	}
}
