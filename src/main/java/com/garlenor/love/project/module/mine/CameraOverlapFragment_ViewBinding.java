/*
 * Binds the fragment's camera SurfaceView from the inflated layout when constructed and clears
 * that reference on unbind. findRequiredViewAsType fails at bind time if the view is missing or
 * has another type.
 */
package com.garlenor.love.project.module.mine;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class CameraOverlapFragment_ViewBinding implements Unbinder {
  public CameraOverlapFragment target;

  public CameraOverlapFragment_ViewBinding(CameraOverlapFragment target, View source) {
    this.target = target;

    target.mSurfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceViewCamera, "field 'mSurfaceview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    CameraOverlapFragment target = this.target;
    // The first unbind clears target, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceview = null;
  }
}
