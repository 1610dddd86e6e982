/*
 * Holds a success string plus data with an int feeAmount and a prePayId.
 */
package com.bellalia.openbridges.entity;

public class PayBackData {
    public String success;
    public Data data;
    public class Data{
        public int feeAmount;
        public String prePayId;
    }

}
