/*
 * Binds R.layout.fragment_choose_player: a FloatingActionButton, a background ImageView, two
 * TextViews and a RecyclerView under a ConstraintLayout root. inflate produces the tree, and bind
 * resolves the five children in the order addPlayer, bgImage, emptyListInfo, recyclerView,
 * textView3. It returns a binding only once every one of them is found and throws otherwise.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.calrono.rutmath.R;

public final class FragmentChoosePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material FloatingActionButton, so the view under addPlayer must be of that class
   * or a subclass, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton addPlayerButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView emptyListText;

  @NonNull
  public final RecyclerView playerList;

  @NonNull
  public final TextView titleText;

  /**
   * Private; reached only from bind.
   */
  private FragmentChoosePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addPlayerButton, @NonNull ImageView backgroundImage,
      @NonNull TextView emptyListText, @NonNull RecyclerView playerList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addPlayerButton = addPlayerButton;
    this.backgroundImage = backgroundImage;
    this.emptyListText = emptyListText;
    this.playerList = playerList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root for bind; attaching happens
    // afterwards, and only on request.
    View root = inflater.inflate(R.layout.fragment_choose_player, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addPlayer;
      FloatingActionButton addPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlayerButton == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.emptyListInfo;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by fragment_exercise_list; the search only covers this root,
      // so the two do not collide.
      id = R.id.recyclerView;
      RecyclerView playerList = ViewBindings.findChildViewById(rootView, id);
      if (playerList == null) {
        break missingId;
      }

      // titleText is found under R.id.textView3.
      id = R.id.textView3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Constructed only after all five lookups return non-null, so every public field is non-null
      // as annotated.
      return new FragmentChoosePlayerBinding((ConstraintLayout) rootView, addPlayerButton,
          backgroundImage, emptyListText, playerList, titleText);
    }
    // If emptyListInfo is the first id with no view, the later recyclerView and textView3 lookups
    // never run and the message names emptyListInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
