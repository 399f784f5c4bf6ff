package com.vallevo.common.utils.h;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Null-safe MD5 and SHA-1 hex digests of strings.
 */
public final class Hashes {

    private Hashes() {

    }

    /**
     * Digest output uses these uppercase digits.
     */
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * MD5 of the UTF-8 bytes as hex; the MD5 of "" for null or empty input, "" on failure.
     */
    public static String md5(final String input) {
        // Stays "" if the algorithm or encoding lookup fails.
        String md5 = "";
        if (TextUtils.isEmpty(input)) {
            md5 = "d41d8cd98f00b204e9800998ecf8427e";
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(input.getBytes("UTF-8"));
                byte[] p_md5Data = digest.digest();
                md5 = toHex(p_md5Data);
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return md5;
    }

    /**
     * SHA-1 of the UTF-8 bytes as hex; the SHA-1 of "" for null or empty input, "" on failure.
     */
    public static String sha1(final String input) {
        String sha1 = "";
        // Null and empty input both return this constant without hashing.
        if (TextUtils.isEmpty(input)) {
            sha1 = "da39a3ee5e6b4b0d3255bfef95601890afd80709";
        } else {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(input.getBytes("UTF-8"));
                byte[] p_sha1Data = digest.digest();
                sha1 = toHex(p_sha1Data);
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sha1;
    }

    /**
     * Writes two characters per byte, high nibble first: 0xAF gives "AF" and 0x05 gives "05".
     * Masking with 0xFF maps negative bytes to 0..255, so both indexes stay within 0..15. A null
     * array throws NullPointerException.
     */
    public static String toHex(final byte[] p_sha1Data) {
        char[] textCharsData = new char[p_sha1Data.length * 2];
        for (int i = 0; i < p_sha1Data.length; i++) {
            int v = p_sha1Data[i] & 0xFF;
            textCharsData[i * 2] = HEX_DIGITS[v >>> 4];
            textCharsData[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(textCharsData);
    }
}
