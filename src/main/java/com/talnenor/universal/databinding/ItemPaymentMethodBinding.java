// View binding for res/layout/item_payment_method.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the ConstraintLayout root of item_payment_method to five required children: two icons, a
 * name text, a radio button and a default-selection image. Field names differ from the layout ids,
 * as the lookups in bind show.
 */
public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIconPayment;

  @NonNull
  public final AppCompatImageView ivIconDesc;

  /**
   * Looked up as R.id.tv_name in bind, not under its field name.
   */
  @NonNull
  public final CustomTextView nameText;

  /**
   * Comes from R.id.rb_select.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatImageView imvDefaultSelect;

  /**
   * Arguments follow bind's lookup order; nothing is checked here.
   */
  public ItemPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIconPayment,
      @NonNull AppCompatImageView ivIconDesc,
      @NonNull CustomTextView nameText,
      @NonNull AppCompatRadioButton radioButton,
      @NonNull AppCompatImageView imvDefaultSelect) {
    this.rootView = rootView;
    this.ivIconPayment = ivIconPayment;
    this.ivIconDesc = ivIconDesc;
    this.nameText = nameText;
    this.radioButton = radioButton;
    this.imvDefaultSelect = imvDefaultSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_payment_method with parent used only for layout params; the addView below
    // attaches it and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in order and the first null ends the chain. If both ivIconDesc and
    // radioButton are missing, id holds R.id.iv_icon_desc at the break, and only that name is
    // reported.
    missingId: {
      id = R.id.iv_icon_payment;
      AppCompatImageView ivIconPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPayment == null) {
        break missingId;
      }

      id = R.id.iv_icon_desc;
      AppCompatImageView ivIconDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivIconDesc == null) {
        break missingId;
      }

      // The id is tv_name while the field is nameText, so renaming one does not rename the other.
      id = R.id.tv_name;
      CustomTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rb_select;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.imv_default_select;
      AppCompatImageView imvDefaultSelect = ViewBindings.findChildViewById(rootView, id);
      if (imvDefaultSelect == null) {
        break missingId;
      }

      // All five views were found; the cast assumes the layout root is a ConstraintLayout.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, ivIconPayment, ivIconDesc, nameText, radioButton, imvDefaultSelect);
    }
    // Builds the message from the failed id, for example package:id/rb_select when only the radio
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
