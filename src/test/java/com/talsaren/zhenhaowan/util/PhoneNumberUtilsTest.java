/*
 * Checks the phone-number rule and the two masks from PhoneNumberUtils. Numbers must be eleven
 * digits with an accepted prefix, and null is rejected. The masks keep the ends of a phone number
 * or of an email's local part and replace the middle with stars.
 */
package com.talsaren.zhenhaowan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone rule that register and appeal use, and the masks the account screens show. */
public class PhoneNumberUtilsTest {

    @Test
    public void phoneNumberIsElevenDigitsWithAKnownPrefix() {
        assertTrue(PhoneNumberUtils.isPhoneNumber("13812345678"));
        // The prefix 154 is refused while 138 passes, so the prefix matters and not only the
        // length.
        assertFalse(PhoneNumberUtils.isPhoneNumber("15412345678"));
        // Ten digits are refused even with a good prefix.
        assertFalse(PhoneNumberUtils.isPhoneNumber("1381234567"));
        assertFalse(PhoneNumberUtils.isPhoneNumber("player01"));
        // Null gives false rather than an exception.
        assertFalse(PhoneNumberUtils.isPhoneNumber(null));
    }

    @Test
    public void numbersFrom145And147AreMobileNumbers() {
        assertTrue(PhoneNumberUtils.isPhoneNumber("14512345678"));
        assertTrue(PhoneNumberUtils.isPhoneNumber("14712345678"));
    }

    @Test
    public void masksHideTheMiddleOfPhoneAndEmail() {
        assertEquals("138****5678", PhoneNumberUtils.onConcelNumber("13812345678"));
        // abcdef keeps its first two letters and its last one, and the three letters between
        // become three stars.
        assertEquals("ab***f@mail.com", PhoneNumberUtils.onConcelEmail("abcdef@mail.com"));
        // In the two-letter local part ab, only the first letter is hidden.
        assertEquals("*b@mail.com", PhoneNumberUtils.onConcelEmail("ab@mail.com"));
    }
}
