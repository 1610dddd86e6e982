package com.bellalia.mediecinelibraryrealizedoctor.entity;

import java.util.List;

/**
 * Told the chosen medicines when a recommendation is confirmed.
 */
public interface DateChangeInterface {
    void DateChangeNotify(List<MedicineInfo> infos);
}
