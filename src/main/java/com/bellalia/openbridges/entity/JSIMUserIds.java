/*
 * Holds a list of openIds strings, null until assigned or deserialized.
 */
package com.bellalia.openbridges.entity;

import java.util.ArrayList;

public class JSIMUserIds {
    public ArrayList<String> openIds;
}
