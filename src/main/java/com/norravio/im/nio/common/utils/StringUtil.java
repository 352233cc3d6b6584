/*
 * Null-safe string helpers: isEmpty counts null and the empty string alike, and firstCharUpperCase
 * returns either one unchanged through it.
 */
package com.norravio.im.nio.common.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * "abc" gives "Abc".
     */
    public static String firstCharUpperCase(String str) {
        if (isEmpty(str)) {
            return str;
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
