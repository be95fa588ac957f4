// View binding for res/layout/fragment_hut_reward_info.xml, in the shape the view binding compiler
// generates; built by com.talnenor.universal.feature.dordavan.DordaVanInfoFragment's BindingFactory.
package databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.binding.ConstraintLabelBinding;
import com.talnenor.universal.widget.toolbar.AppToolbar;

/**
 * Holds the rewards info layout's views; each section is itself a binding, so its views are
 * reached through it, e.g. header.btnLogin.
 */
public final class FragmentHutRewardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLabelBinding earnSlices;

  @NonNull
  public final HutRewardFooterBinding footer;

  @NonNull
  public final HutRewardHeaderBinding header;

  @NonNull
  public final HutRewardIntroductionBinding introduction;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Only stores views that are already inflated; it neither inflates nor checks them.
   */
  public FragmentHutRewardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLabelBinding earnSlices, @NonNull HutRewardFooterBinding footer,
      @NonNull HutRewardHeaderBinding header, @NonNull HutRewardIntroductionBinding introduction,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.earnSlices = earnSlices;
    this.footer = footer;
    this.header = header;
    this.introduction = introduction;
    this.toolbar = toolbar;
  }

  /**
   * The LinearLayout root is the view the fragment shows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
