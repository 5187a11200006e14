/*
 * Builds the joined parameter string and hashes it in a single pass.
 */
package com.jaltevex.mengyy.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;

/**
 * Signs request parameters: the entries of the sorted map with a non-empty value (except "sign"
 * itself) are joined in key order as "k1=v1&k2=v2", and the signature is the MD5 of that string,
 * in the given charset, as upper-case hex. No signing key appears in the app, so none is appended.
 */
public class SignUtils {

    public static String createSign(String characterEncoding, SortedMap parameters) {
        StringBuilder sb = new StringBuilder();
        // The SortedMap iterates in key order, which fixes the join order, so the same parameters
        // always give the same sign.
        for (Object o : parameters.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Null and empty values and the sign entry itself are left out, e.g. {a=1, b=, c=3,
            // sign=X} becomes a=1&c=3.
            if (value == null || "".equals(value.toString()) || "sign".equals(key)) {
                continue;
            }
            // The separator goes before every entry but the first, so there is no leading or
            // trailing &.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(value);
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Charset.forName throws for an unknown encoding name.
            byte[] digest = md5.digest(sb.toString().getBytes(Charset.forName(characterEncoding)));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02X gives two upper-case hex digits per byte.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
