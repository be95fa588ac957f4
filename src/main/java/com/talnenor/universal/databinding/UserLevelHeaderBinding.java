/*
 * Binds the rewards header layout: a ConstraintLayout for the slices area, a ShimmerFrameLayout
 * from the Facebook shimmer library and a slices text view. inflate adds the layout's views into
 * the given parent and binds that parent as root, so getRoot returns the parent. bind requires all
 * three children and throws a NullPointerException naming the first one not found.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnenor.universal.R;

/**
 * View binding of res/layout/layout_custom_user_level_hutrewards_header.xml.
 */
public final class UserLevelHeaderBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final ConstraintLayout layoutSlices;

  @NonNull public final ShimmerFrameLayout shimmerHutRewards;

  @NonNull public final AppCompatTextView tvSlices;

  public UserLevelHeaderBinding(@NonNull View rootView, @NonNull ConstraintLayout layoutSlices, @NonNull ShimmerFrameLayout shimmerHutRewards, @NonNull AppCompatTextView tvSlices) {
    this.rootView = rootView;
    this.layoutSlices = layoutSlices;
    this.shimmerHutRewards = shimmerHutRewards;
    this.tvSlices = tvSlices;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, since the parent becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_custom_user_level_hutrewards_header, parent);
    return bind(parent);
  }

  @NonNull
  public static UserLevelHeaderBinding bind(@NonNull View rootView) {
    // The checks run layout_slices, shimmer_hut_rewards, tv_slices. On a miss, id still holds the
    // failed lookup's id, so a tree without the shimmer view yields a message naming
    // shimmer_hut_rewards.
    int id;
    id = R.id.layout_slices;
    ConstraintLayout layoutSlices = ViewBindings.findChildViewById(rootView, id);
    if (layoutSlices != null) {
      id = R.id.shimmer_hut_rewards;
      ShimmerFrameLayout shimmerHutRewards = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHutRewards != null) {
        id = R.id.tv_slices;
        AppCompatTextView tvSlices = ViewBindings.findChildViewById(rootView, id);
        if (tvSlices != null) {
          return new UserLevelHeaderBinding(rootView, layoutSlices, shimmerHutRewards, tvSlices);
        }
      }
    }
    // The message is the fixed prefix plus the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
