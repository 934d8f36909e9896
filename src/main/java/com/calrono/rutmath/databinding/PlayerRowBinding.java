/*
 * Binds the player_row layout, a RelativeLayout root holding one TextView called nick. Only the
 * three-argument inflate exists, so callers must always pass a parent (which may be null) and an
 * attach flag. inflate hands the root to bind, which checks its single child directly without a
 * labeled block, then builds the binding through the private constructor.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class PlayerRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nick;

  private PlayerRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView nick) {
    this.rootView = rootView;
    this.nick = nick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the root is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.player_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerRowBinding bind(@NonNull View rootView) {
    // With only one child, a missing nick is reported right away by resolving its id to a resource
    // name and throwing NullPointerException.
    int id = R.id.nick;
    TextView nick = ViewBindings.findChildViewById(rootView, id);
    if (nick == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast succeeds only when the layout root is a RelativeLayout.
    return new PlayerRowBinding((RelativeLayout) rootView, nick);
  }
}
