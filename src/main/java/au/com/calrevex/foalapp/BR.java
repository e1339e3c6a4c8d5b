package au.com.calrevex.foalapp;

/**
 * Ids of the binding variables. They match DataBinderMapperImpl.InnerBrLookup; _all stands for
 * every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int credit = 1;

  public static final int dialogModel = 2;

  public static final int item = 3;

  public static final int model = 4;

  public static final int parentModel = 5;
}
