package com.bellalia.mdt.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chosen set of options (diagnoses, diseases, consultation targets, opinions): the items picked
 * from a list plus free text. Items can hold sub-items (a group and its members).
 */
public class MdtOptionResult implements Serializable {
    public String text;
    public ArrayList<MdtOptionItem> array;

    /**
     * The items' texts joined with "、", then the free text on its own line. "" when both are
     * empty.
     */
    public String makeShowText() {
        StringBuilder sb = new StringBuilder();
        if (array != null) {
            for (MdtOptionItem item : array) {
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(item.getText());
            }
        }
        if (!TextUtils.isEmpty(text)) {
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(text);
        }
        return sb.toString();
    }

    public boolean isEmpty() {
        return (array == null || array.isEmpty()) && TextUtils.isEmpty(text);
    }

    public static class MdtOptionItem implements Serializable {
        public String id;
        public String name;
        /** id and name of the group the item belongs to, when it was picked inside a group */
        public String parentId;
        public String group;
        /** sub-items of a group */
        public List<MdtOptionItem> array;
        /** 诊断时间, 0 when not set */
        public long diagnosisTime;
        /** 结束时间, 0 when not set */
        public long endTime;

        /**
         * The name, followed by the sub-items' names in brackets: "高血压(1级、2级)".
         */
        public String getText() {
            String res = name == null ? "" : name;
            if (array != null && !array.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (MdtOptionItem sub : array) {
                    if (sb.length() > 0) {
                        sb.append("、");
                    }
                    sb.append(sub.getText());
                }
                res += "(" + sb + ")";
            }
            return res;
        }
    }
}
