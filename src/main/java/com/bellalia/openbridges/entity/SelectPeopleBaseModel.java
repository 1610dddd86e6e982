/*
 * Configuration for selecting people: doctor, workmate and department sections, each with a
 * selectable flag string and a config object, plus a selection limit and a map of people already
 * chosen. Department config refers to departments through Data, a Parcelable tree node whose
 * equality rests on id alone, so required and selected lists match departments by id regardless of
 * check state or names. toString output covers the doctor and workmate sections only.
 */
package com.bellalia.openbridges.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectPeopleBaseModel {

    public String doctorSelectable;
    public DoctorConfigModle doctorConfig;
    public String workmateSelectable;
    public WorkmateConfigModle workmateConfig;
    public boolean isNative;

    //最大可选人数
    public int maxSelectNum;

    /**
     * Raw HashMap, so keys and values are unchecked Objects and callers must cast what they read.
     */
    public HashMap selectedUserList;//被选过的人

    public String departmentSelectable;

    public DepartmentConfigModle departmentConfig;

    public static class DoctorConfigModle {

        public String multipleChoice;
        public String isOnlyDisplay;
        public List<String> displayIdList;
        public List<String> requiredIdList;

        @Override
        public String toString() {
            return "DoctorConfigModle{" +
                    "multipleChoice='" + multipleChoice + '\'' +
                    ", isOnlyDisplay='" + isOnlyDisplay + '\'' +
                    ", displayIdList=" + displayIdList +
                    ", requiredIdList=" + requiredIdList +
                    '}';
        }
    }

    public static class WorkmateConfigModle {

        public String multipleChoice;
        public String isOnlyDisplay;
        public List<String> displayIdList;
        public List<String> requiredIdList;

        /**
         * Declaring the Parcel constructor removes the implicit default constructor, so this empty
         * one keeps new WorkmateConfigModle() available.
         */
        public WorkmateConfigModle() {
        }

        @Override
        public String toString() {
            return "WorkmateConfigModle{" +
                    "multipleChoice='" + multipleChoice + '\'' +
                    ", isOnlyDisplay='" + isOnlyDisplay + '\'' +
                    ", displayIdList=" + displayIdList +
                    ", requiredIdList=" + requiredIdList +
                    '}';
        }

        /**
         * Reads two strings, then two string lists, in that order; whatever writes the Parcel must
         * use the same order.
         */
        protected WorkmateConfigModle(Parcel in) {
            this.multipleChoice = in.readString();
            this.isOnlyDisplay = in.readString();
            this.displayIdList = in.createStringArrayList();
            this.requiredIdList = in.createStringArrayList();
        }
    }

    @Override
    public String toString() {
        return "SelectPeopleBaseModel{" +
                "doctorSelectable='" + doctorSelectable + '\'' +
                ", doctorConfig=" + doctorConfig +
                ", workmateSelectable='" + workmateSelectable + '\'' +
                ", workmateConfig=" + workmateConfig +
                '}';
    }

    public static class DepartmentConfigModle {

        public String multipleChoice;
        public String isOnlyDisplay;
        public List<String> displayIdList;
        /**
         * requiredIdList and selectedIdList hold Data nodes rather than id strings, but because
         * Data equality is by id, contains and remove on them match any node with the same id.
         */
        public List<Data> requiredIdList;
        public List<Data> selectedIdList;
        public List<String> whiteList;
        public String includeSubDepartments;

        @Override
        public String toString() {
            return "WorkmateConfigModle{" +
                    "multipleChoice='" + multipleChoice + '\'' +
                    ", isOnlyDisplay='" + isOnlyDisplay + '\'' +
                    ", displayIdList=" + displayIdList +
                    ", requiredIdList=" + requiredIdList +
                    '}';
        }
    }

    public static class Data implements Parcelable {

        public long creatorDate;
        public String desc;
        public String enterpriseId;
        public String id;
        public String name;
        public String parentId;
        public ArrayList<Data> subList;
        public String treePath;
        public int updator;
        public long updatorDate;
        public int creator;
        public boolean isCheck;
        public boolean defaultCheck;

        /**
         * Short constructor for a node known only by id and name; every other field keeps its
         * default and subList stays null.
         */
        public Data(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Data)) return false;
            Data data = (Data) o;
            // Only id counts: isCheck, name and subList are ignored, and two nodes with null ids
            // are equal; hashCode follows the same rule.
            return id != null ? id.equals(data.id) : data.id == null;
        }

        /**
         * Full constructor; treePath and defaultCheck are not parameters and keep their defaults.
         */
        public Data(long creatorDate, String desc, String enterpriseId, String id, String name, String parentId, ArrayList<Data> subList, int updator, long updatorDate, int creator, boolean isCheck) {
            this.creatorDate = creatorDate;
            this.desc = desc;
            this.enterpriseId = enterpriseId;
            this.id = id;
            this.name = name;
            this.parentId = parentId;
            this.subList = subList;
            this.updator = updator;
            this.updatorDate = updatorDate;
            this.creator = creator;
            this.isCheck = isCheck;
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match Data(Parcel) field by field. subList goes through writeList,
            // which writes each child Data with its own writeToParcel, so the whole subtree is
            // flattened recursively. treePath and defaultCheck are not written, so an unparceled
            // node has them null and false.
            dest.writeLong(this.creatorDate);
            dest.writeString(this.desc);
            dest.writeString(this.enterpriseId);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.parentId);
            dest.writeList(this.subList);
            dest.writeInt(this.updator);
            dest.writeLong(this.updatorDate);
            dest.writeInt(this.creator);
            // isCheck travels as the string "true" or "false" and is restored with
            // Boolean.valueOf, which gives false for any other text, including null.
            dest.writeString(String.valueOf(this.isCheck));
        }

        private Data(Parcel in) {
            this.creatorDate = in.readLong();
            this.desc = in.readString();
            this.enterpriseId = in.readString();
            this.id = in.readString();
            this.name = in.readString();
            this.parentId = in.readString();
            // subList is created before readList fills it, so after unparceling it is a list,
            // never null; Data's class loader lets readList rebuild the nested children.
            this.subList = new ArrayList<>();
            in.readList(this.subList, Data.class.getClassLoader());
            this.updator = in.readInt();
            this.updatorDate = in.readLong();
            this.creator = in.readInt();
            this.isCheck = Boolean.valueOf(in.readString());
        }

        /**
         * CREATOR lets a Parcel and readList rebuild Data instances through the private Parcel
         * constructor.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
