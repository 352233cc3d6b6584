/*
 * Fixed integer identifiers, numbered from zero, for the names _all, activity, colors, model and
 * view.
 */
package com.chad.library;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int colors = 2;
    public static final int model = 3;
    public static final int view = 4;
}
