/*
 * Result whose data holds an int balance, 0 when the payload omits it.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class PointModel extends Result {
    public Data data;
    public class Data{
        public int balance;
    }
}
