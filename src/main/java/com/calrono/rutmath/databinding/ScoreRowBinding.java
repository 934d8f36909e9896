/*
 * Binds the score_row layout, a RelativeLayout root with nick and score TextViews. The
 * three-argument inflate creates the root, optionally adds it to the given parent, and passes it
 * to bind. bind looks up nick and then score, and constructs the binding only if both exist.
 * Otherwise it throws NullPointerException naming the first absent id. No single-argument inflate
 * is offered, so a parent argument, possibly null, is always supplied.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class ScoreRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView score;

  /**
   * Private, so every instance comes from bind with both text views present.
   */
  private ScoreRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView nick,
      @NonNull TextView score) {
    this.rootView = rootView;
    this.nick = nick;
    this.score = score;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.score_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreRowBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // nick is checked before score, so if both are absent the message names nick.
      id = R.id.nick;
      TextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ScoreRowBinding((RelativeLayout) rootView, nick, score);
    }
    // Reached only through a break, with id holding R.id.nick or R.id.score, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
