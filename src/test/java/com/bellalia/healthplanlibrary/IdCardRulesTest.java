/*
 * Checks IdCardUtils on fixed numbers: validity of 18- and 15-digit forms, and the birthday, sex
 * and age read from them. The ages come from birthdays set relative to today, so the test holds on
 * whatever day it runs. The methods need no screen.
 */
package com.bellalia.healthplanlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bellalia.healthplanlibrary.utils.IdCardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The ID card rules the patient's sign-up (IDCardActivity, PatientAction) rests on. */
@RunWith(RobolectricTestRunner.class)
public class IdCardRulesTest {

    @Test
    public void validityChecksLengthCheckDigitAndARealPastBirthday() {
        assertTrue(IdCardUtils.isValidatedAllIdcard("11010519491231002X"));
        assertTrue(IdCardUtils.isValidatedAllIdcard("11010519491231002x")); // typed lower case
        // The 15-digit form has a two-digit year and no check digit, and still passes.
        assertTrue(IdCardUtils.isValidatedAllIdcard("110105491231002"));    // old 15 digits
        assertFalse(IdCardUtils.isValidatedAllIdcard("110105194912310021")); // wrong check digit
        // Rejected even with a matching check digit, so a date that cannot exist fails validity.
        assertFalse(IdCardUtils.isValidatedAllIdcard("110105194902300012")); // 30 Feb, check digit right
        // A birthday after today fails.
        assertFalse(IdCardUtils.isValidatedAllIdcard("110105209901010012")); // born in the future
        // Sixteen characters is neither accepted length.
        assertFalse(IdCardUtils.isValidatedAllIdcard("1101051949123100"));
        // Empty input returns false instead of throwing.
        assertFalse(IdCardUtils.isValidatedAllIdcard(""));
    }

    @Test
    public void birthdaySexAndAgeAreReadFromTheNumber() {
        assertEquals("1949-12-31", IdCardUtils.userBirthday("11010519491231002X"));
        // The 15-digit form's year 49 reads as 1949.
        assertEquals("1949-12-31", IdCardUtils.userBirthday("110105491231002"));
        assertEquals("2", IdCardUtils.userGender("11010519491231002X")); // 17th digit 2: woman
        assertEquals("1", IdCardUtils.userGender("110105491231001"));    // 15th digit 1: man
        // Too-short input gives an empty string, not an exception.
        assertEquals("", IdCardUtils.userGender("12345"));
        assertEquals("", IdCardUtils.userBirthday("12345"));

        // Same date layout as the number's eight birthday digits.
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        // Exactly thirty years before today.
        c.add(Calendar.YEAR, -30);
        assertEquals("30", IdCardUtils.userAge("110105" + f.format(c.getTime()) + "0012")); // birthday today
        // One day later, the birthday has not yet come this year, so only 29 full years have
        // passed.
        c.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals("29", IdCardUtils.userAge("110105" + f.format(c.getTime()) + "0012")); // birthday tomorrow
    }
}
