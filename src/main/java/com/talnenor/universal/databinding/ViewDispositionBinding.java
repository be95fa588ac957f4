/*
 * Binds the disposition layout: three MaterialCardViews, an image view and two text views, all
 * required. inflate adds the layout's views into the given parent and binds that parent as root,
 * so getRoot returns the parent. bind finds the six children one after another and throws a
 * NullPointerException naming the first one absent; it returns a binding only when all six exist.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/view_disposition.xml.
 */
public final class ViewDispositionBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final MaterialCardView cvCollection;

  @NonNull public final MaterialCardView cvDelivery;

  @NonNull public final MaterialCardView cvSelected;

  @NonNull public final AppCompatImageView ivDisposition;

  @NonNull public final AppCompatTextView tvAddress;

  @NonNull public final AppCompatTextView tvType;

  public ViewDispositionBinding(@NonNull View rootView, @NonNull MaterialCardView cvCollection, @NonNull MaterialCardView cvDelivery, @NonNull MaterialCardView cvSelected, @NonNull AppCompatImageView ivDisposition, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.cvCollection = cvCollection;
    this.cvDelivery = cvDelivery;
    this.cvSelected = cvSelected;
    this.ivDisposition = ivDisposition;
    this.tvAddress = tvAddress;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDispositionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails fast, because the parent is both the container for the inflated views
    // and the root bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the views to parent and returns
    // parent. The return value is not needed because parent is bound directly.
    inflater.inflate(R.layout.view_disposition, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDispositionBinding bind(@NonNull View rootView) {
    // The checks run cvCollection, cvDelivery, cvSelected, ivDisposition, tvAddress, tvType, and
    // id always names the lookup just tried. A tree missing both tvAddress and tvType reports
    // tvAddress, the earlier of the two.
    int id;
    id = R.id.cvCollection;
    MaterialCardView cvCollection = ViewBindings.findChildViewById(rootView, id);
    if (cvCollection != null) {
      id = R.id.cvDelivery;
      MaterialCardView cvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cvDelivery != null) {
        id = R.id.cvSelected;
        MaterialCardView cvSelected = ViewBindings.findChildViewById(rootView, id);
        if (cvSelected != null) {
          id = R.id.ivDisposition;
          AppCompatImageView ivDisposition = ViewBindings.findChildViewById(rootView, id);
          if (ivDisposition != null) {
            id = R.id.tvAddress;
            AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress != null) {
              id = R.id.tvType;
              AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
              if (tvType != null) {
                return new ViewDispositionBinding(rootView, cvCollection, cvDelivery, cvSelected, ivDisposition, tvAddress, tvType);
              }
            }
          }
        }
      }
    }
    // The message is the fixed prefix plus the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
