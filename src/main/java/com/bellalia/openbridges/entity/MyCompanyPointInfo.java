/*
 * Result whose data holds an accountId and a balance, the balance kept as a string.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class MyCompanyPointInfo extends Result {
    public Data data;

    public class Data {
        public String accountId;
        public String balance;

    }
}
