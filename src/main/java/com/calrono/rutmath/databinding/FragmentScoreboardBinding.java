/*
 * Holds references to the scoreboard screen's background image, a RecyclerView, and two text
 * views, one for score information and one for an empty-list instruction. inflate inflates
 * R.layout.fragment_scoreboard and gives the root to bind. bind finds all four children by id and
 * builds the binding, or throws with the name of the first id it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

/**
 * Typed handles to the views of R.layout.fragment_scoreboard. All four fields are non-null because
 * bind throws before construction if any is absent.
 */
public final class FragmentScoreboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView emptyListInstruction;

  /**
   * Only the view itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scoreBoardInfo;

  private FragmentScoreboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView emptyListInstruction,
      @NonNull RecyclerView recyclerView, @NonNull TextView scoreBoardInfo) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.emptyListInstruction = emptyListInstruction;
    this.recyclerView = recyclerView;
    this.scoreBoardInfo = scoreBoardInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes layout params; addView below attaches
    // when requested.
    View root = inflater.inflate(R.layout.fragment_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreboardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // Checked in the order bgImage, emptyListInstruction, recyclerView, scoreBoardInfo; with
    // recyclerView and scoreBoardInfo both missing, the message names recyclerView.
    missingId: {
      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.emptyListInstruction;
      TextView emptyListInstruction = ViewBindings.findChildViewById(rootView, id);
      if (emptyListInstruction == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scoreBoardInfo;
      TextView scoreBoardInfo = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardInfo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentScoreboardBinding((ConstraintLayout) rootView, backgroundImage,
          emptyListInstruction, recyclerView, scoreBoardInfo);
    }
    // Maps the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
