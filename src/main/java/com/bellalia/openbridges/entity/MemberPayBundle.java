/*
 * Carries order info, titles, a success tip, two button tags, an order id and a success flag
 * across Android components by writing them to and reading them back from a Parcel.
 */
package com.bellalia.openbridges.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberPayBundle implements Parcelable{
    public String orderInfo;
    //标题
    public String titleStr;
    public String subtitle;
    /**
     * Default text kept when nothing sets it; unparceling overwrites it with whatever was written,
     * including null.
     */
    public String successTip="支付成功";
    public String orderId;
    public boolean isSuccess;
    public int leftBtnTag;
    public int rightBtnTag;

    public MemberPayBundle(){}

    /**
     * Reads in exactly the order writeToParcel writes (titleStr, successTip, orderInfo, subtitle,
     * two ints, a byte, orderId), not declaration order; one mismatch shifts every later value.
     */
    protected MemberPayBundle(Parcel in) {
        titleStr = in.readString();
        successTip = in.readString();
        orderInfo = in.readString();
        subtitle = in.readString();
        leftBtnTag = in.readInt();
        rightBtnTag = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        isSuccess = in.readByte() != 0;
        orderId = in.readString();
    }

    public static final Creator<MemberPayBundle> CREATOR = new Creator<MemberPayBundle>() {
        @Override
        public MemberPayBundle createFromParcel(Parcel in) {
            return new MemberPayBundle(in);
        }

        @Override
        public MemberPayBundle[] newArray(int size) {
            return new MemberPayBundle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(titleStr);
        parcel.writeString(successTip);
        parcel.writeString(orderInfo);
        parcel.writeString(subtitle);
        parcel.writeInt(leftBtnTag);
        parcel.writeInt(rightBtnTag);
        parcel.writeByte((byte) (isSuccess ? 1 : 0));
        parcel.writeString(orderId);
    }
}
