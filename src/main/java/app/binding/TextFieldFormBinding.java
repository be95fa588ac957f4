/*
 * Holds the views of three form layout variants in one type, with layoutKind 0, 1 or 2 set by
 * whichever constructor built it. Every variant has a ConstraintLayout root, title and subtitle
 * text views and an image view. The remaining four slots hold different widget types per kind, so
 * they are declared as View or ViewGroup and must be cast according to layoutKind. getRoot
 * delegates to getRootLayout, and both return rootView for every kind.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.textfield.CustomPhoneNumberTextField;
import com.talnenor.universal.widget.textfield.CustomTextField;

import androidx.viewbinding.ViewBinding;

public final class TextFieldFormBinding implements ViewBinding {
  public final int layoutKind; // layout variant, set by the constructor used
  @NonNull public final ConstraintLayout rootView;

  /**
   * Holds a ConstraintLayout for kinds 0 and 2, and a CustomButton for kind 1.
   */
  @NonNull public final View actionView;
  @NonNull public final CustomImageView imageView;
  /**
   * Holds a RecyclerView for kinds 1 and 2, but a CustomTextField for kind 0.
   */
  @NonNull public final ViewGroup listContainer;
  @NonNull public final CustomTextView titleText;
  @NonNull public final CustomTextView subtitleText;
  /**
   * Holds a CustomPhoneNumberTextField only for kind 0. Kinds 1 and 2 store a CustomTextView here.
   */
  @NonNull public final View phoneField;
  /**
   * Holds a CustomTextField for kinds 0 and 1, and any View for kind 2.
   */
  @NonNull public final View textField;

  /**
   * Kind 2 constructor. Its textField parameter is typed as a plain View.
   */
  public TextFieldFormBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CustomTextView titleText,
      @NonNull ConstraintLayout actionView,
      @NonNull View textField,
      @NonNull CustomImageView imageView,
      @NonNull RecyclerView listContainer,
      @NonNull CustomTextView subtitleText,
      @NonNull CustomTextView phoneField) {
    layoutKind = 2;
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionView = actionView;
    this.textField = textField;
    this.imageView = imageView;
    this.listContainer = listContainer;
    this.subtitleText = subtitleText;
    this.phoneField = phoneField;
  }

  @NonNull public final ConstraintLayout getRootLayout() {
    switch (layoutKind) {
      case 0:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (layoutKind) {
      case 2:
        return getRootLayout();
      case 1:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  /**
   * Kind 0 constructor. Both listContainer and textField receive CustomTextFields here.
   */
  public TextFieldFormBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CustomTextView titleText,
      @NonNull ConstraintLayout actionView,
      @NonNull CustomTextField textField,
      @NonNull CustomTextField listContainer,
      @NonNull CustomPhoneNumberTextField phoneField,
      @NonNull CustomImageView imageView,
      @NonNull CustomTextView subtitleText) {
    layoutKind = 0;
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionView = actionView;
    this.textField = textField;
    this.listContainer = listContainer;
    this.phoneField = phoneField;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  /**
   * Kind 1 constructor. The action slot is a button and listContainer is a RecyclerView.
   */
  public TextFieldFormBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CustomButton actionView,
      @NonNull CustomImageView imageView,
      @NonNull RecyclerView listContainer,
      @NonNull CustomTextView titleText,
      @NonNull CustomTextView subtitleText,
      @NonNull CustomTextView phoneField,
      @NonNull CustomTextField textField) {
    layoutKind = 1;
    this.rootView = rootView;
    this.actionView = actionView;
    this.imageView = imageView;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.phoneField = phoneField;
    this.textField = textField;
  }
}
