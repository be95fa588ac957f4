/*
 * Binds the home screen layout and exposes its views and nested bindings as final fields under a
 * LinearLayout root. The only way to get an instance is bind, reached directly or through either
 * inflate overload, because the constructor is private. bind looks up eleven required IDs one
 * after another. Three of them are included layouts, whose root views are handed to their own
 * binding classes' bind methods, so the result carries nested binding objects rather than raw
 * views for those. The first absent ID stops the search and becomes the subject of a
 * NullPointerException.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomDispositionView;
import com.talnenor.universal.widget.CustomRatioImageView;
import com.talnenor.universal.widget.homecarousel.HomeCarouselView;
import com.talnenor.universal.widget.hutrewards.CustomHutRewardsView;
import com.talnenor.universal.widget.toolbar.AppToolbar;

/**
 * View binding of res/layout/fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Lookups in bind follow declaration order, from dispositionView through tvTitleSelect, and that
   * order decides which ID is reported when several are absent.
   */
  @NonNull public final CustomDispositionView dispositionView;

  /**
   * A nested binding, not a View; the menu's own views are reached through its fields.
   */
  @NonNull public final IncludeHomeMenuBinding homeMenu;

  @NonNull public final HomeCarouselView homeViewPagerContainer;

  @NonNull public final CustomRatioImageView imgHomeTopBanner;

  /**
   * Although named like an include, this is a single CustomHutRewardsView looked up directly, with
   * no nested binding.
   */
  @NonNull public final CustomHutRewardsView includeHomeDordaVan;

  @NonNull public final IncludeHomeHotDealBinding includeHomeHotDeal;

  @NonNull public final LayoutRoloListBinding includeRoloView;

  @NonNull public final IncludeTrackOrderBannerBinding includeTrackOrderBanner;

  @NonNull public final AppToolbar toolbar;

  @NonNull public final TextView tvHello;

  @NonNull public final TextView tvTitleSelect;

  /**
   * Private, so an instance can only come from bind, which guarantees that every argument was
   * found.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CustomDispositionView dispositionView, @NonNull IncludeHomeMenuBinding homeMenu, @NonNull HomeCarouselView homeViewPagerContainer, @NonNull CustomRatioImageView imgHomeTopBanner, @NonNull CustomHutRewardsView includeHomeDordaVan, @NonNull IncludeHomeHotDealBinding includeHomeHotDeal, @NonNull LayoutRoloListBinding includeRoloView, @NonNull IncludeTrackOrderBannerBinding includeTrackOrderBanner, @NonNull AppToolbar toolbar, @NonNull TextView tvHello, @NonNull TextView tvTitleSelect) {
    this.rootView = rootView;
    this.dispositionView = dispositionView;
    this.homeMenu = homeMenu;
    this.homeViewPagerContainer = homeViewPagerContainer;
    this.imgHomeTopBanner = imgHomeTopBanner;
    this.includeHomeDordaVan = includeHomeDordaVan;
    this.includeHomeHotDeal = includeHomeHotDeal;
    this.includeRoloView = includeRoloView;
    this.includeTrackOrderBanner = includeTrackOrderBanner;
    this.toolbar = toolbar;
    this.tvHello = tvHello;
    this.tvTitleSelect = tvTitleSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the layout root is returned. It is added to parent
    // only on request, and with a null parent that step throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each successful lookup opens one more nested if. A null at any depth skips every remaining
    // lookup and falls through the closing braces to the throw, with id still set to the ID that
    // failed.
    int id = R.id.dispositionView;
    CustomDispositionView dispositionView = ViewBindings.findChildViewById(rootView, id);
    if (dispositionView != null) {
      id = R.id.homeMenu;
      // An included layout is found as a plain View, and only then passed to its binding class;
      // the null check comes first so that bind is never handed a missing view.
      View homeMenu_ = ViewBindings.findChildViewById(rootView, id);
      if (homeMenu_ != null) {
      IncludeHomeMenuBinding homeMenu = IncludeHomeMenuBinding.bind(homeMenu_);
      id = R.id.homeViewPagerContainer;
      HomeCarouselView homeViewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPagerContainer != null) {
        id = R.id.imgHomeTopBanner;
        CustomRatioImageView imgHomeTopBanner = ViewBindings.findChildViewById(rootView, id);
        if (imgHomeTopBanner != null) {
          id = R.id.includeHomeDordaVan;
          CustomHutRewardsView includeHomeDordaVan = ViewBindings.findChildViewById(rootView, id);
          if (includeHomeDordaVan != null) {
            id = R.id.includeHomeHotDeal;
            View includeHomeHotDeal_ = ViewBindings.findChildViewById(rootView, id);
            if (includeHomeHotDeal_ != null) {
              IncludeHomeHotDealBinding includeHomeHotDeal = IncludeHomeHotDealBinding.bind(includeHomeHotDeal_);
              id = R.id.includeRoloView;
              View includeRoloView_ = ViewBindings.findChildViewById(rootView, id);
              if (includeRoloView_ != null) {
                LayoutRoloListBinding includeRoloView = LayoutRoloListBinding.bind(includeRoloView_);
                id = R.id.includeTrackOrderBanner;
                View includeTrackOrderBanner_ = ViewBindings.findChildViewById(rootView, id);
                if (includeTrackOrderBanner_ != null) {
                  IncludeTrackOrderBannerBinding includeTrackOrderBanner = IncludeTrackOrderBannerBinding.bind(includeTrackOrderBanner_);
                  id = R.id.toolbar;
                  AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                  if (toolbar != null) {
                    id = R.id.tvHello;
                    TextView tvHello = ViewBindings.findChildViewById(rootView, id);
                    if (tvHello != null) {
                      id = R.id.tvTitleSelect;
                      TextView tvTitleSelect = ViewBindings.findChildViewById(rootView, id);
                      if (tvTitleSelect != null) {
                        // The innermost point, reached only when all eleven lookups succeed; the
                        // root is cast to LinearLayout here, so a different root class throws
                        // ClassCastException.
                        return new FragmentHomeBinding((LinearLayout) rootView, dispositionView, homeMenu, homeViewPagerContainer, imgHomeTopBanner, includeHomeDordaVan, includeHomeHotDeal, includeRoloView, includeTrackOrderBanner, toolbar, tvHello, tvTitleSelect);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      }
    }
    // Converts the failed ID to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
