package com.bellalia.pinyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Index letters and pinyin keys of names, as the friend lists and member search use them. */
public class PinyinHelperTest {

    @Test
    public void indexLetterOfNames() {
        GB2Alpha gb = new GB2Alpha();
        StringBuilder letters = new StringBuilder();
        for (String name : new String[]{"张三", "王五", "李医生", "曾", "Bob", "3床", "@x", "", null})
            letters.append(gb.String2Alpha(name));
        assertEquals("ZWLZB####", letters.toString());
    }

    /** The first and the last character of each initial's block in GB2312 level 1. */
    @Test
    public void initialBlocksStartAndEndAtTheirBounds() {
        assertEquals("abcdefghjklmnopqrstwxyz", PinyinHelper.getShortPinyin("啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝"));
        assertEquals("abcdefghjklmnopqrstwxyz", PinyinHelper.getShortPinyin("澳怖错堕贰咐过祸骏阔络穆诺沤瀑群弱所唾误迅孕座"));
    }

    /** KeyWordComparator matches the keyword's key inside each member name's key. */
    @Test
    public void pinyinStringSeparatesCharactersAndKeepsOtherText() {
        assertEquals("z#s#Ab1", PinyinHelper.convertToPinyinString("张三Ab1", "#"));
        assertEquals("Dr#l", PinyinHelper.convertToPinyinString("Dr李", "#"));
    }
}
