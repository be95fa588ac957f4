/*
 * Inflates a list-item layout and wraps its RelativeLayout root and six child views in one object.
 * inflate builds the view tree and adds it to the parent if asked. It then looks up each child by
 * ID in a fixed order, and the first ID not found ends it with a NullPointerException naming that
 * ID. When all six are found, the constructor stores them and getRoot returns the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.hutrewards.CustomUserLevelHutRewardsHeader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DordaVanItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomTextView btnRedeem;

  @NonNull
  public final CustomImageView ivReward;

  @NonNull
  public final View spacer;

  @NonNull
  public final CustomTextView tvSliceCost;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomUserLevelHutRewardsHeader hutRewardsInfo;

  public DordaVanItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView btnRedeem,
      @NonNull CustomImageView ivReward, @NonNull View spacer,
      @NonNull CustomTextView tvSliceCost, @NonNull CustomTextView tvTitle,
      @NonNull CustomUserLevelHutRewardsHeader hutRewardsInfo) {
    this.rootView = rootView;
    this.btnRedeem = btnRedeem;
    this.ivReward = ivReward;
    this.spacer = spacer;
    this.tvSliceCost = tvSliceCost;
    this.tvTitle = tvTitle;
    this.hutRewardsInfo = hutRewardsInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DordaVanItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params while
    // still returning the inflated root instead of parent. Attaching is then done by hand below.
    View rootView = inflater.inflate(R.layout.item_hut_reward, parent, false);
    // Attaching happens before the lookups, so a missing view is reported after rootView has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each null result breaks to the error path after this block, with id still holding the ID
    // that failed.
    missingId: {
      id = R.id.btn_redeem;
      CustomTextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      CustomImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      // This ID is taken from a different package's R class than the other lookups.
      id = com.razorpay.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_slice_cost;
      CustomTextView tvSliceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSliceCost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_hut_reward_info;
      CustomUserLevelHutRewardsHeader hutRewardsInfo = ViewBindings.findChildViewById(rootView, id);
      if (hutRewardsInfo == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a RelativeLayout throws
      // ClassCastException after all six lookups succeed.
      return new DordaVanItemBinding((RelativeLayout) rootView, btnRedeem, ivReward, spacer,
          tvSliceCost, tvTitle, hutRewardsInfo);
    }
    // For example, a missing tv_title gives "Missing required view with ID:
    // <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
