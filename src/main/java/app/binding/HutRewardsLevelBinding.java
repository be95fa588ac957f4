/*
 * Holds a ConstraintLayout root and the custom hut rewards level view, both given by the caller;
 * getRoot() returns the root, not the inner view.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.hutrewards.CustomUserLevelHutRewardsView;

import androidx.viewbinding.ViewBinding;

public final class HutRewardsLevelBinding implements ViewBinding
 {
  public final ConstraintLayout root;

  public final CustomUserLevelHutRewardsView hutRewardsView;

  /**
   * Stores both references without any check.
   */
  public HutRewardsLevelBinding(ConstraintLayout root,
      CustomUserLevelHutRewardsView hutRewardsView) {
    this.root = root;
    this.hutRewardsView = hutRewardsView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
