/*
 * Wraps the inflated normal-game layout in one object holding direct references to its background,
 * equation and input text views, the app's KeyboardView, a progress bar, a text layout, a graphic
 * container and ten shape images. Callers get an instance either from inflate, which inflates the
 * layout and hands its root to bind, or from bind alone when the view tree already exists. bind
 * resolves the children by id in a fixed order. It then either builds the binding from all of them
 * or throws, naming the first id it could not find. getRoot returns the root ConstraintLayout, for
 * example as a fragment's view.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handles to the views of R.layout.fragment_normal_game. Every field is non-null because only
 * bind builds an instance, and bind throws before construction if any view is absent.
 */
public final class FragmentNormalGameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView equationView;

  @NonNull
  public final LinearLayout graphicContainer;

  @NonNull
  public final TextView inputView;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The shape images are declared, passed and assigned in name-sorted order, so shape10Image sits
   * between shape1Image and shape2Image; the fields, the constructor and the call in bind all
   * follow that same sequence.
   */
  @NonNull
  public final ImageView shape1Image;

  @NonNull
  public final ImageView shape10Image;

  @NonNull
  public final ImageView shape2Image;

  @NonNull
  public final ImageView shape3Image;

  @NonNull
  public final ImageView shape4Image;

  @NonNull
  public final ImageView shape5Image;

  @NonNull
  public final ImageView shape6Image;

  @NonNull
  public final ImageView shape7Image;

  @NonNull
  public final ImageView shape8Image;

  @NonNull
  public final ImageView shape9Image;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Arguments are positional and eleven of them share the ImageView type, so swapping two shape
   * arguments in the call from bind would still compile and would silently store the wrong image
   * in a field.
   */
  private FragmentNormalGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull TextView equationView,
      @NonNull LinearLayout graphicContainer, @NonNull TextView inputView,
      @NonNull KeyboardView keyboardView, @NonNull ProgressBar progressBar,
      @NonNull ImageView shape1Image, @NonNull ImageView shape10Image,
      @NonNull ImageView shape2Image, @NonNull ImageView shape3Image,
      @NonNull ImageView shape4Image, @NonNull ImageView shape5Image,
      @NonNull ImageView shape6Image, @NonNull ImageView shape7Image,
      @NonNull ImageView shape8Image, @NonNull ImageView shape9Image,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.equationView = equationView;
    this.graphicContainer = graphicContainer;
    this.inputView = inputView;
    this.keyboardView = keyboardView;
    this.progressBar = progressBar;
    this.shape1Image = shape1Image;
    this.shape10Image = shape10Image;
    this.shape2Image = shape2Image;
    this.shape3Image = shape3Image;
    this.shape4Image = shape4Image;
    this.shape5Image = shape5Image;
    this.shape6Image = shape6Image;
    this.shape7Image = shape7Image;
    this.shape8Image = shape8Image;
    this.shape9Image = shape9Image;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view; the optional addView below then attaches it, and bind runs
    // in both cases.
    View root = inflater.inflate(R.layout.fragment_normal_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalGameBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found, which the code after the block turns into the message.
    missingId: {
      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.equation;
      TextView equationView = ViewBindings.findChildViewById(rootView, id);
      if (equationView == null) {
        break missingId;
      }

      id = R.id.graphicRepresentationContainer;
      LinearLayout graphicContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphicContainer == null) {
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

      // Lookups run in this fixed order, so if shape3 and textLayout were both absent the
      // exception would name shape3 only, and textLayout would be reported only after shape3 is
      // restored.
      id = R.id.shape1;
      ImageView shape1Image = ViewBindings.findChildViewById(rootView, id);
      if (shape1Image == null) {
        break missingId;
      }

      id = R.id.shape10;
      ImageView shape10Image = ViewBindings.findChildViewById(rootView, id);
      if (shape10Image == null) {
        break missingId;
      }

      id = R.id.shape2;
      ImageView shape2Image = ViewBindings.findChildViewById(rootView, id);
      if (shape2Image == null) {
        break missingId;
      }

      id = R.id.shape3;
      ImageView shape3Image = ViewBindings.findChildViewById(rootView, id);
      if (shape3Image == null) {
        break missingId;
      }

      id = R.id.shape4;
      ImageView shape4Image = ViewBindings.findChildViewById(rootView, id);
      if (shape4Image == null) {
        break missingId;
      }

      id = R.id.shape5;
      ImageView shape5Image = ViewBindings.findChildViewById(rootView, id);
      if (shape5Image == null) {
        break missingId;
      }

      id = R.id.shape6;
      ImageView shape6Image = ViewBindings.findChildViewById(rootView, id);
      if (shape6Image == null) {
        break missingId;
      }

      id = R.id.shape7;
      ImageView shape7Image = ViewBindings.findChildViewById(rootView, id);
      if (shape7Image == null) {
        break missingId;
      }

      id = R.id.shape8;
      ImageView shape8Image = ViewBindings.findChildViewById(rootView, id);
      if (shape8Image == null) {
        break missingId;
      }

      id = R.id.shape9;
      ImageView shape9Image = ViewBindings.findChildViewById(rootView, id);
      if (shape9Image == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException, after all child lookups have already succeeded.
      return new FragmentNormalGameBinding((ConstraintLayout) rootView, backgroundImage,
          equationView, graphicContainer, inputView, keyboardView, progressBar, shape1Image,
          shape10Image, shape2Image, shape3Image, shape4Image, shape5Image, shape6Image,
          shape7Image, shape8Image, shape9Image, textLayout);
    }
    // getResourceName gives the qualified name of the id, such as package:id/entry, so the message
    // names the missing view rather than showing its raw integer; an id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
