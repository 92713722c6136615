package com.dorlelix.android.library;

/** Auto-generated resource identifiers. */
public final class R {

public static final class styleable {
  
  public static final int[] ExtendedListView = { 0x7f010066, 0x7f010067, 0x7f010068 };


  public static final int ExtendedListView_scrollBarPanel = 0x0;



  public static final int ExtendedListView_scrollBarPanelInAnimation = 0x1;



  public static final int ExtendedListView_scrollBarPanelOutAnimation = 0x2;
}

public static final class attr {
  public static final int scrollBarPanel = 0x7f010066;



  public static final int scrollBarPanelInAnimation = 0x7f010067;



  public static final int scrollBarPanelOutAnimation = 0x7f010068;
}

public static final class anim {
  public static final int in_animation = 0x7f040010;


  public static final int out_animation = 0x7f040013;
}

}
