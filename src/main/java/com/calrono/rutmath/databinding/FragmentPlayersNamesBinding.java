/*
 * Holds direct references to the two-player name screen: a background, a title, two nickname edit
 * texts each wrapped in its own TextInputLayout, and a start button. inflate inflates
 * R.layout.fragment_players_names and passes the root to bind, which may also be called directly
 * on an existing tree. bind checks each id in turn and either builds the binding or throws with
 * the name of the first missing id. getRoot returns the ConstraintLayout root.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calrono.rutmath.R;

/**
 * Typed handles to the views of R.layout.fragment_players_names. The fields are non-null because
 * bind throws before construction when any view is missing.
 */
public final class FragmentPlayersNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Each player has two bound views, the edit text that holds the typed nickname and the
   * TextInputLayout around it, and they are found under separate ids.
   */
  @NonNull
  public final TextInputEditText player1NicknameEditText;

  @NonNull
  public final TextInputLayout player1NicknameInputLayout;

  @NonNull
  public final TextInputEditText player2NicknameEditText;

  @NonNull
  public final TextInputLayout player2NicknameInputLayout;

  @NonNull
  public final Button startBattleButton;

  /**
   * Backed by the id textView2 rather than an id matching the field name, so renaming that id in
   * the layout means changing the lookup in bind.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Both edit texts share one type and both input layouts share another, so player 1 and player 2
   * arguments could be swapped in the call from bind without a compile error.
   */
  private FragmentPlayersNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextInputEditText player1NicknameEditText,
      @NonNull TextInputLayout player1NicknameInputLayout,
      @NonNull TextInputEditText player2NicknameEditText,
      @NonNull TextInputLayout player2NicknameInputLayout, @NonNull Button startBattleButton,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.player1NicknameEditText = player1NicknameEditText;
    this.player1NicknameInputLayout = player1NicknameInputLayout;
    this.player2NicknameEditText = player2NicknameEditText;
    this.player2NicknameInputLayout = player2NicknameInputLayout;
    this.startBattleButton = startBattleButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens in the addView below
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_players_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersNamesBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup so that, on a break, it identifies the view that was just
    // found missing.
    missingId: {
      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.player1NicknameEditText;
      TextInputEditText player1NicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (player1NicknameEditText == null) {
        break missingId;
      }

      id = R.id.player1NicknameInputLayout;
      TextInputLayout player1NicknameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (player1NicknameInputLayout == null) {
        break missingId;
      }

      id = R.id.player2NicknameEditText;
      TextInputEditText player2NicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (player2NicknameEditText == null) {
        break missingId;
      }

      id = R.id.player2NicknameInputLayout;
      TextInputLayout player2NicknameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (player2NicknameInputLayout == null) {
        break missingId;
      }

      id = R.id.startBattleButton;
      Button startBattleButton = ViewBindings.findChildViewById(rootView, id);
      if (startBattleButton == null) {
        break missingId;
      }

      // Looked up last, so an absent textView2 is reported only when every other view in this
      // layout is present.
      id = R.id.textView2;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a layout whose root has another type throws
      // ClassCastException here.
      return new FragmentPlayersNamesBinding((ConstraintLayout) rootView, backgroundImage,
          player1NicknameEditText, player1NicknameInputLayout, player2NicknameEditText,
          player2NicknameInputLayout, startBattleButton, titleView);
    }
    // Turns the integer id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
