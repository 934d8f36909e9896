/*
 * Exposes a LinearLayout root through getRoot to meet the ViewBinding contract.
 */
package com.calrono.rutmath.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PassActivityBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
