/*
 * Wraps the units_help_dialog layout: a ConstraintLayout root with helpText and textTitle
 * TextViews and an ok ImageButton. Both inflate overloads inflate the layout, optionally attach
 * it, and pass the root to bind. bind checks helpText, okButton and textTitle in that order and
 * builds the binding only if all three exist. If any is absent, it throws a NullPointerException
 * naming the first missing id. The single-argument inflate yields a detached root that can be set
 * directly as dialog content.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class UnitsHelpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so each instance comes from bind with all three child views resolved.
   */
  private UnitsHelpDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpText,
      @NonNull ImageButton okButton, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.okButton = okButton;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitsHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitsHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The explicit addView handles it and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.units_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitsHelpDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order sets the reported id. With helpText and textTitle both absent, helpText is
      // named.
      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.okButton;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown.
      return new UnitsHelpDialogBinding((ConstraintLayout) rootView, helpText, okButton, textTitle);
    }
    // id still holds whichever of the three ids failed first. getResourceName converts it into a
    // readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
