/*
 * Callback that is handed a medicine and a flag to show a bottom view.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

import com.bellalia.mediecinelibraryrealizedoctor.entity.MedicineInfo;

public interface ShowBottomInterface {
	void showBottomView(MedicineInfo media, int flag);
}
