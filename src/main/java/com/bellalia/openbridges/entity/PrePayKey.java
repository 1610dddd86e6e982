/*
 * Result whose data pairs an id and publicKey with a prepayId, all strings.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class PrePayKey extends Result {
    public Data data;
    public class Data{
        public  String id;
        public  String publicKey;
        public  String prepayId;
    }
}
