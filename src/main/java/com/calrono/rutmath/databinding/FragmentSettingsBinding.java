/*
 * Holds references to the settings screen: a background, a numeric field with its TextInputLayout
 * and title, a language RadioGroup with one bound RadioButton, a title for it, and a save button.
 * inflate inflates R.layout.fragment_settings and hands the root to bind, which can also be used
 * on an existing tree. bind looks up the views in a fixed order, then either constructs the
 * binding or throws naming the first missing id. getRoot returns the ConstraintLayout root.
 */
package com.calrono.rutmath.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calrono.rutmath.R;

/**
 * Typed handles to the views of R.layout.fragment_settings. The fields are non-null because bind
 * throws before construction when any view is missing.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Looked up under the id maxBattleModeNumber, while the wrapping layout uses
   * maxBattleModeNumberLayout; the two ids differ only by that suffix.
   */
  @NonNull
  public final TextInputEditText maxBattleModeNumberEditText;

  @NonNull
  public final TextInputLayout maxBattleModeNumberLayout;

  @NonNull
  public final TextView maxBattleModeNumberTitle;

  /**
   * Only this one radio button of the group is bound, through rb_English; other buttons inside
   * rg_language have no field here and must be reached through the group.
   */
  @NonNull
  public final RadioButton englishRadioButton;

  /**
   * Bound from rg_language.
   */
  @NonNull
  public final RadioGroup languageRadioGroup;

  /**
   * Bound from the id save.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView selectLanguageTitle;

  /**
   * The three TextView-or-edit-text fields and the two titles are passed positionally, so the
   * order of arguments in bind must match this list exactly.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage,
      @NonNull TextInputEditText maxBattleModeNumberEditText,
      @NonNull TextInputLayout maxBattleModeNumberLayout,
      @NonNull TextView maxBattleModeNumberTitle, @NonNull RadioButton englishRadioButton,
      @NonNull RadioGroup languageRadioGroup, @NonNull Button saveButton,
      @NonNull TextView selectLanguageTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.maxBattleModeNumberEditText = maxBattleModeNumberEditText;
    this.maxBattleModeNumberLayout = maxBattleModeNumberLayout;
    this.maxBattleModeNumberTitle = maxBattleModeNumberTitle;
    this.englishRadioButton = englishRadioButton;
    this.languageRadioGroup = languageRadioGroup;
    this.saveButton = saveButton;
    this.selectLanguageTitle = selectLanguageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out to the error below.
    int id;
    // id is set before every lookup so that a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.bgImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.maxBattleModeNumber;
      TextInputEditText maxBattleModeNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxBattleModeNumberEditText == null) {
        break missingId;
      }

      id = R.id.maxBattleModeNumberLayout;
      TextInputLayout maxBattleModeNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxBattleModeNumberLayout == null) {
        break missingId;
      }

      id = R.id.maxBattleModeNumberTitle;
      TextView maxBattleModeNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (maxBattleModeNumberTitle == null) {
        break missingId;
      }

      // Lookups follow this order, so if both rb_English and save were absent the error would name
      // rb_English.
      id = R.id.rb_English;
      RadioButton englishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (englishRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_language;
      RadioGroup languageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (languageRadioGroup == null) {
        break missingId;
      }

      id = R.id.save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selectLanguageTitle;
      TextView selectLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectLanguageTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, backgroundImage,
          maxBattleModeNumberEditText, maxBattleModeNumberLayout, maxBattleModeNumberTitle,
          englishRadioButton, languageRadioGroup, saveButton, selectLanguageTitle);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
