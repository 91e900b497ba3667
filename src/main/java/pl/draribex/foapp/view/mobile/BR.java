package pl.draribex.foapp.view.mobile;

/**
 * Binding variable ids of this module's layouts; the mapper's name lookup turns these numbers back
 * into names.
 */
public class BR {
  public static final int _all = 0;

  public static final int bgImgUri = 1;

  public static final int bookmarkTimeSec = 2;

  public static final int data = 3;

  public static final int email = 4;

  public static final int f = 5;

  public static final int item = 6;

  public static final int phoneNumber = 7;

  public static final int season = 8;

  public static final int selectedChar = 9;

  public static final int viewModel = 10;

  public static final int vm = 11;
}
