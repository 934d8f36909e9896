/*
 * Provides typed access to the table-game screen: a background, equation and input text views, the
 * app's KeyboardView, a progress bar and a text layout. inflate inflates
 * R.layout.fragment_table_game and passes the root to bind. bind finds the six children in a fixed
 * order and constructs the binding, or throws with the name of the first id it could not find.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.ui.view.KeyboardView;

import com.calrono.rutmath.R;

/**
 * Typed handles to the views of R.layout.fragment_table_game. It uses the same ids as the normal
 * game for equation, input, keyboardView, progressBar and textLayout, but has no shape images or
 * graphic container.
 */
public final class FragmentTableGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView equationView;

  @NonNull
  public final TextView inputView;

  /**
   * Typed as the app's KeyboardView; findChildViewById is generic, so a view with this id but of
   * another class would fail with ClassCastException at the assignment in bind rather than return
   * null.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * equationView and inputView are both TextView and adjacent, so swapping them in the call from
   * bind would compile and bind each field to the wrong view.
   */
  private FragmentTableGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView equationView,
      @NonNull TextView inputView, @NonNull KeyboardView keyboardView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.equationView = equationView;
    this.inputView = inputView;
    this.keyboardView = keyboardView;
    this.progressBar = progressBar;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes layout params; the addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.fragment_table_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableGameBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so on a break it names the absent view.
    missingId: {
      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.equation;
      TextView equationView = ViewBindings.findChildViewById(rootView, id);
      if (equationView == null) {
        break missingId;
      }

      id = R.id.input;
      TextView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentTableGameBinding((ConstraintLayout) rootView, backgroundImage, equationView,
          inputView, keyboardView, progressBar, textLayout);
    }
    // Maps the last attempted id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
