/*
 * Binds R.layout.fragment_menu, whose root is a LinearLayout rather than a ConstraintLayout, and
 * holds three LinearLayouts and an ImageButton found beneath it. inflate builds the tree, and bind
 * looks up ll_pass, ll_pass1, ll_pass2 and settingsButton in that order. It constructs the binding
 * only when all four exist.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final LinearLayout passLayout1;

  @NonNull
  public final LinearLayout passLayout2;

  @NonNull
  public final ImageButton settingsButton;

  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout passLayout,
      @NonNull LinearLayout passLayout1, @NonNull LinearLayout passLayout2,
      @NonNull ImageButton settingsButton) {
    this.rootView = rootView;
    this.passLayout = passLayout;
    this.passLayout1 = passLayout1;
    this.passLayout2 = passLayout2;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; parent only supplies LayoutParams
    // unless attachToParent is true, in which case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_pass;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.ll_pass1;
      LinearLayout passLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (passLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_pass2;
      LinearLayout passLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (passLayout2 == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The cast is to LinearLayout, so a layout whose root is another ViewGroup fails here with
      // ClassCastException after the four lookups pass.
      return new FragmentMenuBinding((LinearLayout) rootView, passLayout, passLayout1, passLayout2,
          settingsButton);
    }
    // id names the first of ll_pass, ll_pass1, ll_pass2 and settingsButton with no matching child;
    // if only ll_pass2 is absent, for example, the message names ll_pass2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
