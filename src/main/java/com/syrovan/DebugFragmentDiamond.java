/*
 * Diamond tab of the debug screen: it offers the same preset amounts and "input" entry as the coin
 * tab, stores entered text with ExtraData.putDiamond, and shows ExtraData.getDiamond.
 */
package com.syrovan;

import app.debug.DebugFragment;
import app.debug.ExtraData;
import app.debug.LayoutIds;

public class DebugFragmentDiamond extends DebugFragment {

  /**
   * Built once in the static block; getItems returns this same array on every call.
   */
  public static final String[] VALUE_OPTIONS;

  static {
    VALUE_OPTIONS = new String[] {"1", "10", "100", "1000", "10000", "100000", "input"};
  }

  @Override
  public void onInputChanged(String data) {
    super.onInputChanged(data);
    // Empty text is skipped, so the stored diamond value stays as it was.
    if (data.length() > 0) {
      ExtraData.putDiamond(data);
    }
  }

  @Override
  public String[] getItems() {
    return VALUE_OPTIONS;
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.debug_frame_layout_diamond;
  }

  @Override
  public String getCountText() {
    return ExtraData.getDiamond();
  }
}
