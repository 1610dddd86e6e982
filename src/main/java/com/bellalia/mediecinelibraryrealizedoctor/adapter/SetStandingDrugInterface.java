/*
 * Callbacks that add or delete a drug, identified by a packaging string and a flag.
 */
package com.bellalia.mediecinelibraryrealizedoctor.adapter;

public interface SetStandingDrugInterface {
	void addDrug(String Packaging, int flag);

	void deleteDrug(String Packaging, int flag);
}
