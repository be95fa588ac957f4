/*
 * Binds the notification banner layout: two image views, a LinearLayout and a message TextView,
 * all required. inflate puts the layout's views into the supplied parent and binds the parent as
 * root, so the binding's root is a container the caller already owns. bind checks the four ids in
 * order and fails with a NullPointerException naming the first absent one.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.talnenor.universal.widget.CustomImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/view_notification_layout.xml.
 */
public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final CustomImageView ivNotification;

  @NonNull public final CustomImageView ivRemove;

  /**
   * A child found by id llRoot, distinct from the binding's root; getRoot returns the view passed
   * to bind, not this layout.
   */
  @NonNull public final LinearLayout llRoot;

  @NonNull public final TextView tvMessage;

  public NotificationLayoutBinding(@NonNull View rootView, @NonNull CustomImageView ivNotification, @NonNull CustomImageView ivRemove, @NonNull LinearLayout llRoot, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.ivRemove = ivRemove;
    this.llRoot = llRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent must be non-null because it becomes the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_notification_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // The checks run ivNotification, iv_remove, llRoot, tvMessage, and id tracks the current
    // lookup. Checking stops at the first null, so with both iv_remove and tvMessage missing the
    // message names iv_remove.
    int id;
    id = R.id.ivNotification;
    CustomImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
    if (ivNotification != null) {
      id = R.id.iv_remove;
      CustomImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove != null) {
        id = R.id.llRoot;
        LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
        if (llRoot != null) {
          id = R.id.tvMessage;
          TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
          if (tvMessage != null) {
            return new NotificationLayoutBinding(rootView, ivNotification, ivRemove, llRoot, tvMessage);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
