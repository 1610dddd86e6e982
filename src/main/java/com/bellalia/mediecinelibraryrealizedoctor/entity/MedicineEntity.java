package com.bellalia.mediecinelibraryrealizedoctor.entity;

import java.io.Serializable;

/**
 * Holder of the goods part of a medicine; Goods is an inner class, so it is made through an
 * instance (medEn.new Goods()).
 */
public class MedicineEntity implements Serializable {

    /**
     * The goods of a medicine: id is the goods id, title its name.
     */
    public class Goods implements Serializable {
        public String id;
        public String title;
    }
}
