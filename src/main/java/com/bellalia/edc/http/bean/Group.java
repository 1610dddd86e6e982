/*
 * Pair of public fields: an int isCustomer value and a GroupInfo2Bean.Data group from the imsdk
 * package.
 */
package com.bellalia.edc.http.bean;

import com.bellalia.imsdk.entity.GroupInfo2Bean;

public class Group {

    public int isCustomer;
    public GroupInfo2Bean.Data group;
}
