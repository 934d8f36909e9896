/*
 * Binds R.layout.fragment_battle_game: a background ImageView and two PlayerBattlePanel views
 * under a ConstraintLayout root. inflate builds the tree and hands its root to bind, which looks
 * up bgImage, player1 and player2 in that order. It returns a binding only if all three are found.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.ui.view.PlayerBattlePanel;

import com.calrono.rutmath.R;

public final class FragmentBattleGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PlayerBattlePanel player1Panel;

  @NonNull
  public final PlayerBattlePanel player2Panel;

  private FragmentBattleGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull PlayerBattlePanel player1Panel,
      @NonNull PlayerBattlePanel player2Panel) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.player1Panel = player1Panel;
    this.player2Panel = player2Panel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBattleGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root, which bind needs; parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_battle_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBattleGameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.player1;
      // findChildViewById is generic, so the result gets the PlayerBattlePanel type through the
      // assignment; a view with this id but of another class fails with ClassCastException rather
      // than returning null.
      PlayerBattlePanel player1Panel = ViewBindings.findChildViewById(rootView, id);
      if (player1Panel == null) {
        break missingId;
      }

      id = R.id.player2;
      PlayerBattlePanel player2Panel = ViewBindings.findChildViewById(rootView, id);
      if (player2Panel == null) {
        break missingId;
      }

      return new FragmentBattleGameBinding((ConstraintLayout) rootView, backgroundImage,
          player1Panel, player2Panel);
    }
    // id holds whichever of the three ids was looked up last before the break, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
