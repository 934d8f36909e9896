/*
 * Binds R.layout.fragment_choose_mode and holds six LinearLayouts, a background ImageView and a
 * header TextView found beneath a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind, which finds the eight children by id and constructs the binding only when all of
 * them exist. The lookups run sorted by id name rather than in the constructor's parameter order.
 * That sorted order decides which missing view the error reports.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrono.rutmath.R;

public final class FragmentChooseModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addSubLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final LinearLayout divisibilityLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout multiplyDivideLayout;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final LinearLayout unitsLayout;

  /**
   * Private; the parameter order differs from the lookup order, so bind passes each local by
   * position, with choiceLayout third and headerText fifth.
   */
  private FragmentChooseModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addSubLayout, @NonNull ImageView backgroundImage,
      @NonNull LinearLayout choiceLayout, @NonNull LinearLayout divisibilityLayout,
      @NonNull TextView headerText, @NonNull LinearLayout multiplyDivideLayout,
      @NonNull LinearLayout tableLayout, @NonNull LinearLayout unitsLayout) {
    this.rootView = rootView;
    this.addSubLayout = addSubLayout;
    this.backgroundImage = backgroundImage;
    this.choiceLayout = choiceLayout;
    this.divisibilityLayout = divisibilityLayout;
    this.headerText = headerText;
    this.multiplyDivideLayout = multiplyDivideLayout;
    this.tableLayout = tableLayout;
    this.unitsLayout = unitsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout rather than parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_choose_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseModeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addSubLayout;
      LinearLayout addSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (addSubLayout == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // Looked up before choiceLayout although declared after it: if both divisibilityLayout and
      // linearLayout3 are absent, the error names divisibilityLayout.
      id = R.id.divisibilityLayout;
      LinearLayout divisibilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (divisibilityLayout == null) {
        break missingId;
      }

      // choiceLayout is found under R.id.linearLayout3 and headerText under R.id.textView5; renaming
      // those layout ids means changing these lines.
      id = R.id.linearLayout3;
      LinearLayout choiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.mulDivLayout;
      LinearLayout multiplyDivideLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiplyDivideLayout == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      LinearLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.unitsLayout;
      LinearLayout unitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitsLayout == null) {
        break missingId;
      }

      // Arguments follow constructor order, not lookup order; swapping two LinearLayout arguments
      // would still compile, since they share a type, and would wire the fields to the wrong views
      // without any error.
      return new FragmentChooseModeBinding((ConstraintLayout) rootView, addSubLayout,
          backgroundImage, choiceLayout, divisibilityLayout, headerText, multiplyDivideLayout,
          tableLayout, unitsLayout);
    }
    // The name comes from the resources of rootView; if headerText is the only missing view, id is
    // R.id.textView5 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // The block label and this local are both called missingId, but Java keeps labels and
    // variables in separate namespaces, so both compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
