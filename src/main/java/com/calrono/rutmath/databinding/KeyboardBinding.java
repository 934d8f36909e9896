/*
 * Holds references to a numeric keypad of ten digit buttons, an accept button and a backspace
 * button. inflate inflates R.layout.keyboard and passes the root to bind, and bind also serves a
 * tree that already exists. bind looks up the twelve buttons in a fixed order, then either builds
 * the binding or throws naming the first missing id. getRoot returns the LinearLayout root, so
 * code holding this binding can place or size the keypad through that root.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

/**
 * Typed handles to the views of R.layout.keyboard. Its root is a LinearLayout, not a
 * ConstraintLayout, and both getRoot and the cast in bind use that type.
 */
public final class KeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * accept and backspace are ImageButtons while the digits are plain Buttons, so each field's type
   * must match the view class declared for that id in the layout.
   */
  @NonNull
  public final ImageButton acceptButton;

  @NonNull
  public final ImageButton backspaceButton;

  /**
   * Each digitNButton is found under the id buttonN, for N from 0 to 9.
   */
  @NonNull
  public final Button digit0Button;

  @NonNull
  public final Button digit1Button;

  @NonNull
  public final Button digit2Button;

  @NonNull
  public final Button digit3Button;

  @NonNull
  public final Button digit4Button;

  @NonNull
  public final Button digit5Button;

  @NonNull
  public final Button digit6Button;

  @NonNull
  public final Button digit7Button;

  @NonNull
  public final Button digit8Button;

  @NonNull
  public final Button digit9Button;

  /**
   * Ten Button parameters follow one another, so an out-of-order argument in bind would compile
   * and map a digit field to the wrong key.
   */
  private KeyboardBinding(@NonNull LinearLayout rootView, @NonNull ImageButton acceptButton,
      @NonNull ImageButton backspaceButton, @NonNull Button digit0Button,
      @NonNull Button digit1Button, @NonNull Button digit2Button, @NonNull Button digit3Button,
      @NonNull Button digit4Button, @NonNull Button digit5Button, @NonNull Button digit6Button,
      @NonNull Button digit7Button, @NonNull Button digit8Button, @NonNull Button digit9Button) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.backspaceButton = backspaceButton;
    this.digit0Button = digit0Button;
    this.digit1Button = digit1Button;
    this.digit2Button = digit2Button;
    this.digit3Button = digit3Button;
    this.digit4Button = digit4Button;
    this.digit5Button = digit5Button;
    this.digit6Button = digit6Button;
    this.digit7Button = digit7Button;
    this.digit8Button = digit8Button;
    this.digit9Button = digit9Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; the addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.accept;
      ImageButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.backspace;
      ImageButton backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      // Lookups run accept, backspace, then button0 through button9; if button4 and button7 were
      // both absent, the exception would name button4.
      id = R.id.button0;
      Button digit0Button = ViewBindings.findChildViewById(rootView, id);
      if (digit0Button == null) {
        break missingId;
      }

      id = R.id.button1;
      Button digit1Button = ViewBindings.findChildViewById(rootView, id);
      if (digit1Button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button digit2Button = ViewBindings.findChildViewById(rootView, id);
      if (digit2Button == null) {
        break missingId;
      }

      id = R.id.button3;
      Button digit3Button = ViewBindings.findChildViewById(rootView, id);
      if (digit3Button == null) {
        break missingId;
      }

      id = R.id.button4;
      Button digit4Button = ViewBindings.findChildViewById(rootView, id);
      if (digit4Button == null) {
        break missingId;
      }

      id = R.id.button5;
      Button digit5Button = ViewBindings.findChildViewById(rootView, id);
      if (digit5Button == null) {
        break missingId;
      }

      id = R.id.button6;
      Button digit6Button = ViewBindings.findChildViewById(rootView, id);
      if (digit6Button == null) {
        break missingId;
      }

      id = R.id.button7;
      Button digit7Button = ViewBindings.findChildViewById(rootView, id);
      if (digit7Button == null) {
        break missingId;
      }

      id = R.id.button8;
      Button digit8Button = ViewBindings.findChildViewById(rootView, id);
      if (digit8Button == null) {
        break missingId;
      }

      id = R.id.button9;
      Button digit9Button = ViewBindings.findChildViewById(rootView, id);
      if (digit9Button == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new KeyboardBinding((LinearLayout) rootView, acceptButton, backspaceButton,
          digit0Button, digit1Button, digit2Button, digit3Button, digit4Button, digit5Button,
          digit6Button, digit7Button, digit8Button, digit9Button);
    }
    // Resolves the missing id to its resource name so the message names the absent key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
