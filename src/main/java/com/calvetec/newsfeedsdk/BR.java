package com.calvetec.newsfeedsdk;

/**
 * Binding variable ids of the SDK's data-binding layouts. The values are the ones the SDK's
 * DataBinderMapperImpl registers in InnerBrLookup: 0 is "_all", the rest follow in alphabetical
 * order.
 */
public class BR {
  /**
   * These ids must equal the ones the SDK's mapper registers, or setVariable will not find the
   * variable and will return false.
   */
  public static final int _all = 0;

  public static final int ad_unit = 1;

  public static final int buildConfig = 2;

  public static final int card = 3;

  public static final int feedListener = 4;

  public static final int feedSDK = 5;

  public static final int interest = 6;

  public static final int item = 7;

  public static final int language = 8;

  public static final int listener = 9;

  public static final int onAttachedListener = 10;

  public static final int onDetachedListener = 11;

  public static final int position = 12;

  public static final int tab = 13;

  public static final int view = 14;
}
