package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 0x7f04012d;

    public static final int cardCornerRadius = 0x7f04012e;

    public static final int cardElevation = 0x7f04012f;

    public static final int cardMaxElevation = 0x7f040131;

    public static final int cardPreventCornerOverlap = 0x7f040132;

    public static final int cardUseCompatPadding = 0x7f040133;

    public static final int cardViewStyle = 0x7f040134;

    public static final int contentPadding = 0x7f040189;

    public static final int contentPaddingBottom = 0x7f04018a;

    public static final int contentPaddingLeft = 0x7f04018b;

    public static final int contentPaddingRight = 0x7f04018c;

    public static final int contentPaddingTop = 0x7f04018d;

    private attr() {}
  }

  public static final class color {
    public static final int cardview_dark_background = 0x7f06002d;

    public static final int cardview_light_background = 0x7f06002e;

    public static final int cardview_shadow_end_color = 0x7f06002f;

    public static final int cardview_shadow_start_color = 0x7f060030;

    private color() {}
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 0x7f070051;

    public static final int cardview_default_elevation = 0x7f070052;

    public static final int cardview_default_radius = 0x7f070053;

    private dimen() {}
  }

  public static final class style {
    public static final int Base_CardView = 0x7f120013;

    public static final int CardView = 0x7f1200ea;

    public static final int CardView_Dark = 0x7f1200eb;

    public static final int CardView_Light = 0x7f1200ec;

    private style() {}
  }

  public static final class styleable {
    /**
     * <attr name="android:minWidth" />
     * <attr name="android:minHeight" />
     * <attr name="cardBackgroundColor" />
     * <attr name="cardCornerRadius" />
     * <attr name="cardElevation" />
     * <attr name="cardMaxElevation" />
     * <attr name="cardPreventCornerOverlap" />
     * <attr name="cardUseCompatPadding" />
     * <attr name="contentPadding" />
     * <attr name="contentPaddingBottom" />
     * <attr name="contentPaddingLeft" />
     * <attr name="contentPaddingRight" />
     * <attr name="contentPaddingTop" />
     */
    public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f04012d, 0x7f04012e, 0x7f04012f,
        0x7f040131, 0x7f040132, 0x7f040133, 0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f04018c,
        0x7f04018d };

    public static final int CardView_android_minHeight = 1;

    public static final int CardView_android_minWidth = 0;

    public static final int CardView_cardBackgroundColor = 2;

    public static final int CardView_cardCornerRadius = 3;

    public static final int CardView_cardElevation = 4;

    public static final int CardView_cardMaxElevation = 5;

    public static final int CardView_cardPreventCornerOverlap = 6;

    public static final int CardView_cardUseCompatPadding = 7;

    public static final int CardView_contentPadding = 8;

    public static final int CardView_contentPaddingBottom = 9;

    public static final int CardView_contentPaddingLeft = 10;

    public static final int CardView_contentPaddingRight = 11;

    public static final int CardView_contentPaddingTop = 12;

    private styleable() {}
  }
}
