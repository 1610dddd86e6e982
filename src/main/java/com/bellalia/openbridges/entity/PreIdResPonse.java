/*
 * Result whose data carries one prepayId string.
 */
package com.bellalia.openbridges.entity;

import com.bellalia.common.media.entity.Result;

public class PreIdResPonse extends Result {
  public Data data;

  public class Data{
      public String prepayId;
  }
}
