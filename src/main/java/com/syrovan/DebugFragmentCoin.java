/*
 * Coin tab of the debug screen: it supplies preset amounts plus an "input" entry, stores entered
 * text through ExtraData.putCoin, and shows the stored value from ExtraData.getCoin.
 */
package com.syrovan;

import app.debug.DebugFragment;
import app.debug.ExtraData;
import app.debug.LayoutIds;

public class DebugFragmentCoin extends DebugFragment {

  @Override
  public void onInputChanged(String data) {
    super.onInputChanged(data);
    // Empty text is skipped, so clearing the field keeps the last stored coin value.
    if (data.length() > 0) {
      ExtraData.putCoin(data);
    }
  }

  @Override
  public String[] getItems() {
    // A new array is built on each call.
    return new String[] {"1", "10", "100", "1000", "10000", "100000", "input"};
  }

  @Override
  public int getLayoutId() {
    return LayoutIds.debug_frame_layout_coin;
  }

  @Override
  public String getCountText() {
    return ExtraData.getCoin();
  }
}
