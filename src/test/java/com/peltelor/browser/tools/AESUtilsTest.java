/*
 * Checks encrypt and decrypt as a pair. Text survives a round trip once line breaks are removed.
 * Plain JSON, or a ciphertext with one character changed, is refused with
 * IllegalArgumentException.
 */
package com.peltelor.browser.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class AESUtilsTest {

    @Test
    public void roundTripsAHeaderValue() {
        String plain = "abc123#Duoyu#1700000000";
        // callers strip the line breaks of the Base64 text before sending it
        String sent = AESUtils.encrypt(plain).replaceAll("[\t\n\r]", "");
        assertEquals(plain, AESUtils.decrypt(sent));
    }

    @Test
    public void refusesTextItDidNotMake() {
        assertThrows(IllegalArgumentException.class, () -> AESUtils.decrypt("{\"status\":1}"));
        String sealed = AESUtils.encrypt("{\"status\":1}");
        // Puts A at index 20, or B when that character is already A, so the text always differs.
        String altered = sealed.substring(0, 20) + (sealed.charAt(20) == 'A' ? 'B' : 'A') + sealed.substring(21);
        assertThrows(IllegalArgumentException.class, () -> AESUtils.decrypt(altered));
    }
}
