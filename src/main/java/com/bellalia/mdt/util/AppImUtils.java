package com.bellalia.mdt.util;

import com.bellalia.healthplanlibrary.utils.MdtConstants;

/**
 * IM settings of the MDT app.
 */
public class AppImUtils {

    /**
     * Business types of the chat groups listed as orders: MDT orders and care plans.
     */
    public static String[] getBizTypeListOrder() {
        return new String[]{MdtConstants.BIZ_TYPE_MDT, MdtConstants.BIZ_TYPE_CARE_PLAN};
    }
}
