/*
 * Wraps the view tree of R.layout.battle_player_view and holds nine of its child views as typed
 * final fields next to its ConstraintLayout root. Callers get an instance from inflate, which
 * builds the tree and passes its root to bind, or they call bind directly on a tree built
 * elsewhere. bind looks up each id beneath the root in a fixed order and builds the object only
 * when every lookup succeeds. Otherwise it throws before any instance exists, so a constructed
 * binding never holds a null view.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class BattlePlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button answerButton1;

  @NonNull
  public final Button answerButton2;

  @NonNull
  public final Button answerButton3;

  @NonNull
  public final Button answerButton4;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView equationText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView scoreText;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private BattlePlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button answerButton1, @NonNull Button answerButton2, @NonNull Button answerButton3,
      @NonNull Button answerButton4, @NonNull TextView bonusText, @NonNull TextView equationText,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView scoreText) {
    this.rootView = rootView;
    this.answerButton1 = answerButton1;
    this.answerButton2 = answerButton2;
    this.answerButton3 = answerButton3;
    this.answerButton4 = answerButton4;
    this.bonusText = bonusText;
    this.equationText = equationText;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BattlePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // parent, which bind needs; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.battle_player_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BattlePlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.answer1;
      Button answerButton1 = ViewBindings.findChildViewById(rootView, id);
      if (answerButton1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      Button answerButton2 = ViewBindings.findChildViewById(rootView, id);
      if (answerButton2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      Button answerButton3 = ViewBindings.findChildViewById(rootView, id);
      if (answerButton3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      Button answerButton4 = ViewBindings.findChildViewById(rootView, id);
      if (answerButton4 == null) {
        break missingId;
      }

      id = R.id.bonus;
      TextView bonusText = ViewBindings.findChildViewById(rootView, id);
      if (bonusText == null) {
        break missingId;
      }

      id = R.id.equation;
      TextView equationText = ViewBindings.findChildViewById(rootView, id);
      if (equationText == null) {
        break missingId;
      }

      // contentLayout is found under R.id.linearLayout2; renaming that layout id means changing this
      // line too.
      id = R.id.linearLayout2;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all lookups pass.
      return new BattlePlayerViewBinding((ConstraintLayout) rootView, answerButton1, answerButton2,
          answerButton3, answerButton4, bonusText, equationText, contentLayout, progressBar,
          scoreText);
    }
    // Reached only through a break, so id holds the first id in lookup order that found nothing;
    // if answer1 exists but answer2 does not, the message names answer2 and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
