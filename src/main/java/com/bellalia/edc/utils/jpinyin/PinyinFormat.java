/*
 * Enumerates three pinyin output formats: with tone marks, without tone, or with tone numbers.
 */
package com.bellalia.edc.utils.jpinyin;

/**
 * 拼音输出格式
 */
public enum PinyinFormat {
	WITH_TONE_MARK,	WITHOUT_TONE, WITH_TONE_NUMBER;
}
