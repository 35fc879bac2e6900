package com.syrovan;

import app.debug.DebugFragment;
import app.debug.ExtraData;

/**
 * Debug page that edits the stored URL.
 */
public class DebugFragmentOther extends DebugFragment {

  @Override
  public void onInputChanged(String data) {
    super.onInputChanged(data);
    // Empty input is not stored, so the last non-empty URL stays.
    if (data.length() > 0) {
      ExtraData.putUrl(data);
    }
  }

  @Override
  public String[] getItems() {
    return new String[] {"input"};
  }

  @Override
  public String getCountText() {
    // The count line shows the URL now stored.
    return ExtraData.getUrl();
  }
}
