/*
 * Serializable record of a priced doctor entry, with the doctor's details nested two levels deep.
 * SpecialDoctorUser holds the picture file name and a SpecialDoctorRealDetail. That inner class
 * holds the hospital, title and departments as strings.
 */
package com.bellalia.healthplanlibrary.entity;

import java.io.Serializable;

public class MdtSpecialDoctor implements Serializable {

    /**
     * id : 288583450970804224
     * doctorId : 215150438982463489
     * price : 20000
     * doctor : {"headPicFileName":"215142064589238529","doctor":{"hospital":"武汉市第一医院","title":"主任医师","departments":"神经内科"}}
     */

    public String id;
    public String doctorId;
    public String name;
    public long price;
    /**
     * Every nested class also implements Serializable, so the whole object graph serializes
     * together with this record.
     */
    public SpecialDoctorUser doctor;

    public static class SpecialDoctorUser implements Serializable {
        /**
         * headPicFileName : 215142064589238529
         * doctor : {"hospital":"武汉市第一医院","title":"主任医师","departments":"神经内科"}
         */

        public String headPicFileName;
        public SpecialDoctorRealDetail doctor;
    }

    public static class SpecialDoctorRealDetail implements Serializable {
        /**
         * hospital : 武汉市第一医院
         * title : 主任医师
         * departments : 神经内科
         */

        public String hospital;
        public String title;
        public String departments;
    }
}
