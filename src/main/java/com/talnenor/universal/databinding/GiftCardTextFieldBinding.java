/*
 * Binds the views of layout_input_giftcard after they have been inflated straight into a caller's
 * container. inflate adds the layout's views to the given parent and passes that parent to bind,
 * so the parent itself becomes the binding's root rather than a view from the layout. bind looks
 * up six required children in a nested chain and builds the binding only when every one is found.
 * Otherwise it throws NullPointerException naming the first ID that was absent.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.talnenor.universal.widget.CustomEditText;
import com.talnenor.universal.widget.CustomTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/layout_input_giftcard.xml.
 */
public final class GiftCardTextFieldBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's container (or whatever view was given to
   * bind), whose concrete type this class does not know.
   */
  @NonNull private final View rootView;

  @NonNull public final CustomEditText edtGiftCardNumber;

  @NonNull public final AppCompatImageView ivSuffix;

  @NonNull public final LinearLayout layoutGiftCardEdt;

  @NonNull public final CustomTextView tvErrorDescription;

  @NonNull public final CustomTextView tvPrefix;

  @NonNull public final CustomTextView tvTitle;

  /**
   * Stores the views without checks, so a caller constructing one directly must pass views from
   * the same layout.
   */
  public GiftCardTextFieldBinding(@NonNull View rootView, @NonNull CustomEditText edtGiftCardNumber, @NonNull AppCompatImageView ivSuffix, @NonNull LinearLayout layoutGiftCardEdt, @NonNull CustomTextView tvErrorDescription, @NonNull CustomTextView tvPrefix, @NonNull CustomTextView tvTitle) {
    this.rootView = rootView;
    this.edtGiftCardNumber = edtGiftCardNumber;
    this.ivSuffix = ivSuffix;
    this.layoutGiftCardEdt = layoutGiftCardEdt;
    this.tvErrorDescription = tvErrorDescription;
    this.tvPrefix = tvPrefix;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardTextFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected here with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent and not the value inflate returns. Each call adds a fresh copy of the layout to the
    // parent.
    inflater.inflate(R.layout.layout_input_giftcard, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftCardTextFieldBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when a check fails and control falls out of the
    // chain, the error below names the view that was not found.
    int id;
    id = R.id.edt_gift_card_number;
    CustomEditText edtGiftCardNumber = ViewBindings.findChildViewById(rootView, id);
    if (edtGiftCardNumber != null) {
      id = R.id.ivSuffix;
      AppCompatImageView ivSuffix = ViewBindings.findChildViewById(rootView, id);
      if (ivSuffix != null) {
        id = R.id.layout_gift_card_edt;
        LinearLayout layoutGiftCardEdt = ViewBindings.findChildViewById(rootView, id);
        if (layoutGiftCardEdt != null) {
          id = R.id.tvErrorDescription;
          CustomTextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
          if (tvErrorDescription != null) {
            id = R.id.tv_prefix;
            CustomTextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvPrefix != null) {
              id = R.id.tv_title;
              CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
              if (tvTitle != null) {
                // Reached only when all six lookups succeed. The order is edt_gift_card_number,
                // ivSuffix, layout_gift_card_edt, tvErrorDescription, tv_prefix, tv_title, so with
                // tv_prefix and tv_title both absent the error names tv_prefix.
                return new GiftCardTextFieldBinding(rootView, edtGiftCardNumber, ivSuffix, layoutGiftCardEdt, tvErrorDescription, tvPrefix, tvTitle);
              }
            }
          }
        }
      }
    }
    // Any null in the chain falls through to here; getResourceName turns the ID left in id into
    // its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
