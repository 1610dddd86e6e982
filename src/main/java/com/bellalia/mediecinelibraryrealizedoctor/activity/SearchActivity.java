package com.bellalia.mediecinelibraryrealizedoctor.activity;

/**
 * The drug search opened from the medicine lists: the search screen with its history, whose
 * results open SearchDrugResultActivity.
 */
public class SearchActivity extends SearchDrugActivity {
}
