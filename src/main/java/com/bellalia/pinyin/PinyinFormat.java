package com.bellalia.pinyin;

/**
 * 返回汉语拼音的格式
 */
public enum PinyinFormat {
    /**
     * Tone marks sit over the vowel, as wo3 becomes wǒ.
     */
    WITH_TONE_MARK,// wo3 shi4 --> wǒ shì
    WITHOUT_TONE, // wo3 shi4-->wo shi
    WITH_TONE_NUMBER, // ni3hao3-->ni3hao3
}
