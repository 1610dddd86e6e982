/*
 * Result whose data pairs an id with a publicKey string.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class EncrytKey extends Result {
    public Data data;
    public class Data{
        public String id;
        public String publicKey;
    }

}
