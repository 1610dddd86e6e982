/*
 * Holds one drug entry's dosage, scheduling and display fields, and passes them between Android
 * components as a Parcelable. A Parcel stores values by position only, so the Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them. getDrugSpec builds the text
 * shown for the strength and pack size.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AddMedicalCaseItemModel implements Parcelable{

    public String drugId;
    public String id;
    public String method;
    public int number;
    public String patients;
    public String periodNum;
    public String periodTime;
    public String quantity;
    public String remark;
    public String schemeId;
    public String times;
    public String unit;
    public String specification;
    public String packSpecification;

    public String title;
    public String imageUrl;
    public String manufacturer;
    public String prescriptionId;
    public String useDays;
    public String startTime;

    /**
     * A null or empty part becomes "". With specification "10mg" and packSpecification "24
     * tablets", the result is "10mg  24 tablets" with two spaces. With no specification it is just
     * "24 tablets", and with no packSpecification it is "10mg" followed by two spaces.
     */
    public String getDrugSpec() {
        String packSpec = "";
        String spec = "";

        if (TextUtils.isEmpty(packSpecification)==false){
            packSpec = packSpecification;
        }

        if (TextUtils.isEmpty(specification)==false){
            spec = specification;
        }

        return (TextUtils.isEmpty(specification) == false) ? spec + "  " + packSpec : packSpec;
    }

    /**
     * Empty constructor for building an entry field by field, with every field left null or 0.
     */
    public AddMedicalCaseItemModel() {

    }


    /**
     * Reads follow writeToParcel one for one, and number is the only int. A field added on one
     * side but not the other, or out of order, shifts every later value.
     */
    protected AddMedicalCaseItemModel(Parcel in) {
        drugId = in.readString();
        id = in.readString();
        method = in.readString();
        number = in.readInt();
        patients = in.readString();
        periodNum = in.readString();
        periodTime = in.readString();
        quantity = in.readString();
        remark = in.readString();
        schemeId = in.readString();
        times = in.readString();
        unit = in.readString();
        specification = in.readString();
        packSpecification = in.readString();
        title = in.readString();
        imageUrl = in.readString();
        manufacturer = in.readString();
        prescriptionId = in.readString();
        useDays = in.readString();
        startTime = in.readString();
    }

    /**
     * Required by Parcelable to rebuild entries and arrays on the receiving side.
     */
    public static final Creator<AddMedicalCaseItemModel> CREATOR = new Creator<AddMedicalCaseItemModel>() {
        @Override
        public AddMedicalCaseItemModel createFromParcel(Parcel in) {
            return new AddMedicalCaseItemModel(in);
        }

        @Override
        public AddMedicalCaseItemModel[] newArray(int size) {
            return new AddMedicalCaseItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor and must be changed together
        // with it.
        dest.writeString(drugId);
        dest.writeString(id);
        dest.writeString(method);
        dest.writeInt(number);
        dest.writeString(patients);
        dest.writeString(periodNum);
        dest.writeString(periodTime);
        dest.writeString(quantity);
        dest.writeString(remark);
        dest.writeString(schemeId);
        dest.writeString(times);
        dest.writeString(unit);
        dest.writeString(specification);
        dest.writeString(packSpecification);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(manufacturer);
        dest.writeString(prescriptionId);
        dest.writeString(useDays);
        dest.writeString(startTime);
    }
}
