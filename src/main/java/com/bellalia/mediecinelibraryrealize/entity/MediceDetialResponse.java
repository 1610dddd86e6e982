package com.bellalia.mediecinelibraryrealize.entity;

import com.bellalia.common.http.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A recipe (处方) as the patient's drug screens show it: who prescribed it, its medicines with
 * their usage and reminder state, and whether it can be bought.
 */
public class MediceDetialResponse extends BaseResponse {
    public Data data;

    /**
     * The recipe: the doctor, its state (type; buyStatus 1 bought) and its medicines.
     */
    public static class Data implements Serializable {
        public String id;
        public String patientId;
        public String patientName;
        public int type;
        public int buyStatus;
        public long createTime;
        public String doctorId;
        public String doctorName;
        public String doctorTitle;
        public String doctorHospital;
        public String doctorDepartments;
        public String doctorHeadPicFileName;
        public List<RecipeDetailList> recipeDetailList;

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public String getDoctorHospital() {
            return doctorHospital;
        }

        public String getDoctorDepartments() {
            return doctorDepartments;
        }

        public String getDoctorHeadPicFileName() {
            return doctorHeadPicFileName;
        }

        /**
         * A medicine of the recipe: the goods, how many were prescribed (goodsNumber) and bought
         * (buyNumber), the usage (dose per time, times per period of periodNum periodUnit, days),
         * and the dose reminder: isSetDoseReminder 1 set, doseReminderStatus 1 running,
         * doseReminderState 1 may be set again.
         */
        public static class RecipeDetailList implements Serializable {
            public String id;
            public String goodsId;
            public String goodsTitle;
            public String goodsTradeName;
            public String goodsGeneralName;
            public String goodsImageUrl;
            public String goodsSpecification;
            public String goodsPackSpecification;
            public String goodsManufacturer;
            public String goodsPackUnit;
            public int goodsNumber;
            public int buyNumber;
            public String formText;
            public String generalUsageDes;
            public String indicationsText;
            public String manual;
            public String number;
            public int doseDays;
            public String doseMothod;
            public Object doseQuantity;
            public String doseUnit;
            public int periodNum;
            public int periodTimes;
            public String periodUnit;
            public String patients;
            public boolean outOfStore;
            public int valid;
            public int hasPoints;
            public int isSetDoseReminder;
            public int doseReminderStatus;
            public int doseReminderState;
            public AlarmInfo doseReminder;

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public void setGoodsSpecification(String goodsSpecification) {
                this.goodsSpecification = goodsSpecification;
            }

            public void setGoodsPackSpecification(String goodsPackSpecification) {
                this.goodsPackSpecification = goodsPackSpecification;
            }

            public void setGoodsManufacturer(String goodsManufacturer) {
                this.goodsManufacturer = goodsManufacturer;
            }

            public void setGeneralUsageDes(String generalUsageDes) {
                this.generalUsageDes = generalUsageDes;
            }
        }
    }
}
