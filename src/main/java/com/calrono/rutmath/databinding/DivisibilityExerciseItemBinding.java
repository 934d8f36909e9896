/*
 * Binds the views of R.layout.divisibility_exercise_item: five star ImageViews and a title
 * TextView under a ConstraintLayout root. Both inflate overloads end in bind, which finds each
 * child by id in the order star1 to star5, then title. It constructs the object only when all six
 * are found and otherwise throws a NullPointerException that names the first missing id.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class DivisibilityExerciseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstStar;

  @NonNull
  public final ImageView secondStar;

  @NonNull
  public final ImageView thirdStar;

  @NonNull
  public final ImageView fourthStar;

  @NonNull
  public final ImageView fifthStar;

  @NonNull
  public final TextView titleText;

  private DivisibilityExerciseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstStar, @NonNull ImageView secondStar, @NonNull ImageView thirdStar,
      @NonNull ImageView fourthStar, @NonNull ImageView fifthStar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstStar = firstStar;
    this.secondStar = secondStar;
    this.thirdStar = thirdStar;
    this.fourthStar = fourthStar;
    this.fifthStar = fifthStar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivisibilityExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivisibilityExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.divisibility_exercise_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; the
    // single-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DivisibilityExerciseItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.star1;
      ImageView firstStar = ViewBindings.findChildViewById(rootView, id);
      if (firstStar == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView secondStar = ViewBindings.findChildViewById(rootView, id);
      if (secondStar == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView thirdStar = ViewBindings.findChildViewById(rootView, id);
      if (thirdStar == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView fourthStar = ViewBindings.findChildViewById(rootView, id);
      if (fourthStar == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView fifthStar = ViewBindings.findChildViewById(rootView, id);
      if (fifthStar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The star views are passed in lookup order, star1 as firstStar through star5 as fifthStar.
      return new DivisibilityExerciseItemBinding((ConstraintLayout) rootView, firstStar, secondStar,
          thirdStar, fourthStar, fifthStar, titleText);
    }
    // Runs only after a break out of the labelled block; with all stars present but title missing,
    // id is R.id.title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
