/*
 * Wraps the table_rate_dialog layout, whose ConstraintLayout root holds ten required children.
 * These are two LinearLayouts, an ok ImageButton, scoreText and titleText TextViews, and five star
 * ImageViews. Both inflate overloads converge on bind, which resolves the children one by one in
 * field order. Only when all ten are found does it call the private constructor; the first failure
 * throws a NullPointerException carrying that view's resource name. The resulting final fields let
 * callers fill the score and title text and change the stars without further lookups. The
 * single-argument inflate returns a detached root that can be set as dialog content.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class TableRateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final LinearLayout scoreTextLayout;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the eleven arguments are always the root plus ten non-null children checked by
   * bind.
   */
  private TableRateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton okButton,
      @NonNull TextView scoreText, @NonNull LinearLayout scoreTextLayout, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4,
      @NonNull ImageView star5, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.okButton = okButton;
    this.scoreText = scoreText;
    this.scoreTextLayout = scoreTextLayout;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root without parent-derived layout params
    // until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The attachToParent flag is honored by the addView
    // call instead, which fails on a null parent.
    View root = inflater.inflate(R.layout.table_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableRateDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order matters for diagnostics. A layout lacking both okButton and titleText
      // reports okButton, since it is checked fourth from last rather than last.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.okButton;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // scoreTextLayout is a separate required LinearLayout, so a layout containing scoreText but
      // not its wrapper still fails here.
      id = R.id.scoreTextLayout;
      LinearLayout scoreTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextLayout == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // titleText is checked last, so it is reported only when all nine earlier children were
      // found.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded, but the cast still requires a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new TableRateDialogBinding((ConstraintLayout) rootView, linearLayout, okButton,
          scoreText, scoreTextLayout, star1, star2, star3, star4, star5, titleText);
    }
    // For example, if scoreText is found but scoreTextLayout is not, id equals
    // R.id.scoreTextLayout here. That is the name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
