package com.bellalia.mediecinelibraryrealize.entity;

/**
 * What the patient drug screens share while one recipe is being bought: the patient, the recipe
 * and its details, the chosen drug store and the state of the order made there.
 */
public class DrugListSingleTon {
    private static String patientId;
    private static String patientName;
    private static String receiptId;
    private static String mDrugStore;
    private static int ordered;
    private static RecomendData rd;
    private static MediceDetialResponse recomendData;

    public static String getPatientId() {
        return patientId;
    }

    public static void setPatientId(String id) {
        patientId = id;
    }

    public static String getPatientName() {
        return patientName;
    }

    public static void setPatientName(String name) {
        patientName = name;
    }

    public static String getReceiptId() {
        return receiptId;
    }

    public static void setReceiptId(String id) {
        receiptId = id;
    }

    public static String getmDrugStore() {
        return mDrugStore;
    }

    public static void setmDrugStore(String drugStoreId) {
        mDrugStore = drugStoreId;
    }

    public static int getOrdered() {
        return ordered;
    }

    public static void setOrdered(int orderStatus) {
        ordered = orderStatus;
    }

    public static RecomendData getRd() {
        return rd;
    }

    public static void setRd(RecomendData data) {
        rd = data;
    }

    public static MediceDetialResponse getRecomendData() {
        return recomendData;
    }

    public static void setRecomendData(MediceDetialResponse data) {
        recomendData = data;
    }
}
