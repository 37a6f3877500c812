/*
 * Integer ids for the bindable properties used in this module's layouts. Id 0, _all, stands for
 * every property of an object at once.
 */
package com.zensavan.common;

public class BR {
  public static final int _all = 0;

  public static final int itemViewModel = 1;

  public static final int logoUrl = 2;

  public static final int memberId = 3;

  public static final int mobile = 4;

  public static final int nickname = 5;

  public static final int rootViewModel = 6;

  public static final int selected = 7;

  public static final int speakFlag = 8;

  public static final int title = 9;

  public static final int viewModel = 10;
}
