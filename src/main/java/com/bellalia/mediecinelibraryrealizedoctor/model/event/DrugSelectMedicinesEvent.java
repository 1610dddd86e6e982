/*
 * Event carrying the outcome of a drug selection: a mode and a service type as ints, plus the
 * chosen MedicineInfo list. The constructor stores that list reference as given, not a copy.
 */
package com.bellalia.mediecinelibraryrealizedoctor.model.event;

import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

import java.util.ArrayList;

public class DrugSelectMedicinesEvent {

    public int drugSelectMode;
    public int drugSelectServiceType;
    public ArrayList<MedicineInfo> medicineInfos;

    public DrugSelectMedicinesEvent(int drugSelectMode, int drugSelectServiceType, ArrayList<MedicineInfo> medicineInfos) {
        this.drugSelectMode = drugSelectMode;
        this.drugSelectServiceType = drugSelectServiceType;
        this.medicineInfos = medicineInfos;
    }
}
