/*
 * Binds R.layout.fragment_exercise_list and gives typed access to a RecyclerView and a TextView
 * under a ConstraintLayout root. inflate builds the tree, and bind looks up player_name, then
 * recyclerView, returning the binding only if both exist.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class FragmentExerciseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView exerciseList;

  @NonNull
  public final TextView playerNameText;

  private FragmentExerciseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView exerciseList, @NonNull TextView playerNameText) {
    this.rootView = rootView;
    this.exerciseList = exerciseList;
    this.playerNameText = playerNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's own root for bind; a non-null parent supplies
    // only its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_exercise_list, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.player_name;
      TextView playerNameText = ViewBindings.findChildViewById(rootView, id);
      if (playerNameText == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the error names player_name rather than
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView exerciseList = ViewBindings.findChildViewById(rootView, id);
      if (exerciseList == null) {
        break missingId;
      }

      // The constructor takes exerciseList before playerNameText, the reverse of the lookup order.
      return new FragmentExerciseListBinding((ConstraintLayout) rootView, exerciseList,
          playerNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
