/*
 * Hashes a path string to a fixed 32-character name.
 */
package com.jaltevex.mengyy.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns a local path into a name that is safe as a file or object name: the MD5 of the path as 32
 * lower-case hex digits, so the same path always gives the same name.
 */
public class FileNameUtil {

    public static String encode(String path) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The UTF-8 bytes are hashed, so the name depends on the exact characters; a null path
            // throws NullPointerException here.
            byte[] digest = md5.digest(path.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255 so %02x prints two digits, e.g.
                // byte -1 gives ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run;
            // it rethrows unchecked.
            throw new IllegalStateException(e);
        }
    }
}
