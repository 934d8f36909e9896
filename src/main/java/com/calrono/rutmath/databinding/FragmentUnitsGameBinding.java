/*
 * Holds references to the units-game screen: a background, two equation text views, a help
 * ImageButton, an input text view, the app's KeyboardView, a progress bar and a text layout.
 * inflate inflates R.layout.fragment_units_game and hands the root to bind. bind resolves the
 * views by id in a fixed order, then builds the binding or throws naming the first missing id.
 * getRoot returns the ConstraintLayout root.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * Typed handles to the views of R.layout.fragment_units_game. The fields are non-null because bind
 * throws before construction when any view is missing.
 */
public final class FragmentUnitsGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView equationPart1View;

  @NonNull
  public final TextView equationPart2View;

  /**
   * An ImageButton, unlike the other views here; a view with this id of another class would fail
   * with ClassCastException when assigned in bind.
   */
  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final TextView inputView;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * equationPart1View and equationPart2View share the TextView type and sit side by side, so their
   * order in the call from bind must match this list or the two parts would be swapped silently.
   */
  private FragmentUnitsGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView equationPart1View,
      @NonNull TextView equationPart2View, @NonNull ImageButton helpButton,
      @NonNull TextView inputView, @NonNull KeyboardView keyboardView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.equationPart1View = equationPart1View;
    this.equationPart2View = equationPart2View;
    this.helpButton = helpButton;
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
  public static FragmentUnitsGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView below attaches
    // when asked.
    View root = inflater.inflate(R.layout.fragment_units_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitsGameBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The equation is split across two text views with ids equation_p1 and equation_p2 rather
      // than equation. This layout therefore cannot satisfy lookups that expect R.id.equation.
      id = R.id.equation_p1;
      TextView equationPart1View = ViewBindings.findChildViewById(rootView, id);
      if (equationPart1View == null) {
        break missingId;
      }

      id = R.id.equation_p2;
      TextView equationPart2View = ViewBindings.findChildViewById(rootView, id);
      if (equationPart2View == null) {
        break missingId;
      }

      // Checked after both equation parts, so if equation_p2 and helpButton were both missing the
      // message would name equation_p2.
      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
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

      // The cast requires a ConstraintLayout root and throws ClassCastException for another root
      // type.
      return new FragmentUnitsGameBinding((ConstraintLayout) rootView, backgroundImage,
          equationPart1View, equationPart2View, helpButton, inputView, keyboardView, progressBar,
          textLayout);
    }
    // Converts the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
