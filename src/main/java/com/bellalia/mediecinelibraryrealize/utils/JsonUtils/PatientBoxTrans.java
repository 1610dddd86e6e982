/*
 * Declares an empty class with no fields or methods.
 */
package com.bellalia.mediecinelibraryrealize.utils.JsonUtils;

public class PatientBoxTrans {
}
