/*
 * Collects the views of a screen built on a ConstraintLayout: eleven child references, some of
 * them nested binding objects such as a CheckedItemBinding, so one object reaches every part. The
 * constructor stores each reference exactly as given and does no lookups or checks. getRoot
 * returns the root ConstraintLayout so the whole tree can be attached.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.widget.CustomDispositionView;
import com.talnenor.universal.widget.CustomRatioImageView;
import com.talnenor.universal.widget.homecarousel.HomeCarouselView;
import com.talnenor.universal.widget.hutrewards.CustomHutRewardsView;
import com.talnenor.universal.widget.toolbar.AppToolbar;

import androidx.viewbinding.ViewBinding;

public final class HomeScreenBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final HomeCarouselView carousel;
  @NonNull public final CustomRatioImageView ratioImage;
  /**
   * Which of this binding's View and Object fields hold which widget types depends on its
   * layoutKind. Read layoutKind before casting them.
   */
  @NonNull public final CheckedItemBinding itemBinding;
  @NonNull public final CustomHutRewardsView hutRewards;
  @NonNull public final HomeListBinding listBinding;
  @NonNull public final ShimmerRoloBinding headerBinding;
  @NonNull public final StoreStatusSummaryMapper footerBinding;
  @NonNull public final AppToolbar toolbar;
  @NonNull public final AppCompatTextView titleText;
  @NonNull public final AppCompatTextView subtitleText;
  @NonNull public final CustomDispositionView dispositionView;

  /**
   * Every argument is stored as is, so the caller must pass views that belong to the same inflated
   * tree.
   */
  public HomeScreenBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull HomeCarouselView carousel,
      @NonNull CustomRatioImageView ratioImage,
      @NonNull CheckedItemBinding itemBinding,
      @NonNull CustomHutRewardsView hutRewards,
      @NonNull HomeListBinding listBinding,
      @NonNull ShimmerRoloBinding headerBinding,
      @NonNull StoreStatusSummaryMapper footerBinding,
      @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText,
      @NonNull CustomDispositionView dispositionView) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.ratioImage = ratioImage;
    this.itemBinding = itemBinding;
    this.hutRewards = hutRewards;
    this.listBinding = listBinding;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dispositionView = dispositionView;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
