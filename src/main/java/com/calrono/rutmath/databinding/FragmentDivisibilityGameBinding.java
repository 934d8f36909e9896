/*
 * Binds R.layout.fragment_divisibility_game and exposes a background image, a control
 * LinearLayout, two equation TextViews, yes and no Buttons and a ProgressBar found beneath a
 * ConstraintLayout root. inflate creates the tree, and bind looks up the seven children by id. It
 * constructs the binding only when every lookup succeeds and otherwise throws a
 * NullPointerException that names the first id not found.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class FragmentDivisibilityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final TextView equationNumbersText;

  @NonNull
  public final TextView equationText;

  @NonNull
  public final Button noButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button yesButton;

  /**
   * Private, so each instance comes from bind with all seven views already checked for null.
   */
  private FragmentDivisibilityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull LinearLayout controlLayout,
      @NonNull TextView equationNumbersText, @NonNull TextView equationText,
      @NonNull Button noButton, @NonNull ProgressBar progressBar, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.controlLayout = controlLayout;
    this.equationNumbersText = equationNumbersText;
    this.equationText = equationText;
    this.noButton = noButton;
    this.progressBar = progressBar;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received; the binding adds no views of its own.
    return rootView;
  }

  @NonNull
  public static FragmentDivisibilityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's top view rather than parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_divisibility_game, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDivisibilityGameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      // Two different ids feed the two TextViews: equationNumbers fills equationNumbersText and
      // equationText fills equationText, so swapping the ids in the layout swaps which view each
      // field holds.
      id = R.id.equationNumbers;
      TextView equationNumbersText = ViewBindings.findChildViewById(rootView, id);
      if (equationNumbersText == null) {
        break missingId;
      }

      id = R.id.equationText;
      TextView equationText = ViewBindings.findChildViewById(rootView, id);
      if (equationText == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // even when all seven children were found.
      return new FragmentDivisibilityGameBinding((ConstraintLayout) rootView, backgroundImage,
          controlLayout, equationNumbersText, equationText, noButton, progressBar, yesButton);
    }
    // If bgImage and controlLayout are found but equationNumbers is absent, id is
    // R.id.equationNumbers here and the four later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
