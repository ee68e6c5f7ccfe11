/*
 * Computes the MD5 digest of a device id and returns it as 32 upper-case hex characters, two for
 * each digest byte.
 */
package com.GalroNix.ScriptWritingFilmOffline.Helper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdHasher {
    /** MD5 of the device id as upper-case hex, the form the consent SDK takes for test devices. */
    public static String hashDeviceId(String deviceId) {
        try {
            StringBuilder hex = new StringBuilder();
            // getBytes uses the platform default charset, and a null id throws
            // NullPointerException here.
            for (byte b : MessageDigest.getInstance("MD5").digest(deviceId.getBytes())) {
                // %02X pads each byte to two digits, so byte 0x0A gives "0A" and every result has
                // exactly 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
