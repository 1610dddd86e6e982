/*
 * Result carrying a list of LitterAppEntity entries, which starts as an empty list instead of
 * null.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

import java.util.ArrayList;

public class MyAppBeanLitter extends Result {
    public ArrayList<LitterAppEntity> data = new ArrayList<>();
}
