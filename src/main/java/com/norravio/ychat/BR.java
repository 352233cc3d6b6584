/*
 * Integer ids for bindable variables, passed to setVariable and notifyPropertyChanged.
 */
package com.norravio.ychat;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int colors = 2;

  public static final int model = 3;

  public static final int view = 4;
}
