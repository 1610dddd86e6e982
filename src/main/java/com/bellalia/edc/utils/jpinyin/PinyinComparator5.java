/*
 * Sorts CircleFriender entries by their letter string so that "@" comes before every other letter,
 * "#" comes after every other letter, and the remaining letters follow plain String order.
 */
package com.bellalia.edc.utils.jpinyin;

import com.bellalia.edc.db.circle.CircleFriender;

import java.util.Comparator;

public class PinyinComparator5 implements Comparator<CircleFriender> {

	@Override
	public int compare(CircleFriender o1, CircleFriender o2) {
		if (o1.getLetter().equals(o2.getLetter())) {
			return 0;
		} else if (o1.getLetter().equals("@")
				|| o2.getLetter().equals("#")) {// 首字母为@排第一位，首字母为#排在后面
			return -1;
		} else if (o1.getLetter().equals("#")
				|| o2.getLetter().equals("@")) {
			return 1;
		} else {
			// Neither side is "@" or "#" here, so lexicographic String comparison decides, e.g.
			// "A" against "C" gives a negative result.
			return o1.getLetter().compareTo(o2.getLetter());
		}
	}

}
