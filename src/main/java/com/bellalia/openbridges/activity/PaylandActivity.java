package com.bellalia.openbridges.activity;

/**
 * The pay screen for landscape callers (screenState 2): the same flow as PayActivity with the
 * landscape layout; declared with a landscape orientation.
 */
public class PaylandActivity extends PayActivity {
}
