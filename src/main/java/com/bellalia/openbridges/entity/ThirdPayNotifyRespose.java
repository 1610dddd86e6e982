/*
 * Result whose data returns a single int creditPayStatus.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class ThirdPayNotifyRespose extends Result {
    public Data data;
   public class Data{
     public int creditPayStatus;
   }
}
