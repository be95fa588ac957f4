// View binding for res/layout/item_dorda_van.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.hutrewards.CustomUserLevelHutRewardsHeader;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the reward row rooted in a RelativeLayout: an image, three text views, a plain spacer view
 * and a CustomUserLevelHutRewardsHeader. After bind returns, every field is guaranteed non-null.
 */
public final class ItemDordaVanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivReward;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvSliceCost;

  /**
   * Typed as CustomTextView although its name suggests a button, so callers set its text and click
   * listener through that type.
   */
  @NonNull
  public final CustomTextView btnRedeem;

  /**
   * Declared as plain View, so any view type carrying this ID in the layout is accepted.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final CustomUserLevelHutRewardsHeader vDordaVanInfo;

  public ItemDordaVanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReward,
      @NonNull CustomTextView tvTitle,
      @NonNull CustomTextView tvSliceCost,
      @NonNull CustomTextView btnRedeem,
      @NonNull View spacer,
      @NonNull CustomUserLevelHutRewardsHeader vDordaVanInfo) {
    // Assigns each argument as given. Field order matches the parameter order that bind passes.
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvTitle = tvTitle;
    this.tvSliceCost = tvSliceCost;
    this.btnRedeem = btnRedeem;
    this.spacer = spacer;
    this.vDordaVanInfo = vDordaVanInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDordaVanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent. The result is not attached to anything and its root has no
    // LayoutParams until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDordaVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the return value as the row root, which
    // bind needs. If parent is null while attachToParent is true, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dorda_van, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDordaVanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first miss jumps past the return to the exception. If
    // ivReward is found but tvTitle is not, id still holds R.id.tvTitle when the name is resolved.
    missingId: {
      id = R.id.ivReward;
      // findChildViewById searches below rootView and skips the root itself. It returns null when
      // no descendant has the ID. The generic result is cast to the declared type on assignment,
      // so a view of another class throws ClassCastException.
      AppCompatImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSliceCost;
      CustomTextView tvSliceCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSliceCost == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      CustomTextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.vDordaVanInfo;
      // A custom widget is matched like any other view. Only its ID and class matter here.
      CustomUserLevelHutRewardsHeader vDordaVanInfo = ViewBindings.findChildViewById(rootView, id);
      if (vDordaVanInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemDordaVanBinding((RelativeLayout) rootView, ivReward, tvTitle, tvSliceCost, btnRedeem, spacer, vDordaVanInfo);
    }
    // getResourceName turns the numeric ID into a readable name for the message. It is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
