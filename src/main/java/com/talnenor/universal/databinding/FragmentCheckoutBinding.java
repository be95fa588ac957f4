// View binding for res/layout/fragment_checkout.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the checkout screen, a LinearLayout root holding a FrameLayout stepper and six included
 * sections, each section wrapped in its own nested binding. Its constructor is private, so
 * instances come only from bind, directly or through the single three argument inflate. bind first
 * finds all seven children as plain views, throwing a NullPointerException naming the first
 * missing id, and only then binds the included sections while building the instance. Five sections
 * are bound as LayoutCheckoutSectionBinding and the footer as LayoutCheckoutFooterBinding, so the
 * layout each include points to must match the class used to bind it.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCheckoutSectionBinding shimmerLayoutActionBar;

  /**
   * Held as the FrameLayout itself, not wrapped in a nested binding.
   */
  @NonNull
  public final FrameLayout cvCheckoutStepper;

  @NonNull
  public final LayoutCheckoutSectionBinding txtEmptyState;

  @NonNull
  public final LayoutCheckoutSectionBinding headerSection;

  @NonNull
  public final LayoutCheckoutSectionBinding journeySection;

  @NonNull
  public final LayoutCheckoutFooterBinding footerMenu;

  @NonNull
  public final LayoutCheckoutSectionBinding installAppLayout;

  /**
   * Private, so no caller can build an instance from views it found elsewhere; bind is the only
   * entry point.
   */
  private FragmentCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCheckoutSectionBinding shimmerLayoutActionBar,
      @NonNull FrameLayout cvCheckoutStepper,
      @NonNull LayoutCheckoutSectionBinding txtEmptyState,
      @NonNull LayoutCheckoutSectionBinding headerSection,
      @NonNull LayoutCheckoutSectionBinding journeySection,
      @NonNull LayoutCheckoutFooterBinding footerMenu,
      @NonNull LayoutCheckoutSectionBinding installAppLayout) {
    this.rootView = rootView;
    this.shimmerLayoutActionBar = shimmerLayoutActionBar;
    this.cvCheckoutStepper = cvCheckoutStepper;
    this.txtEmptyState = txtEmptyState;
    this.headerSection = headerSection;
    this.journeySection = journeySection;
    this.footerMenu = footerMenu;
    this.installAppLayout = installAppLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so the returned root is
    // always the inflated view.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in layout order, each assigning id first; the first null ends the block
    // and leaves the rest unsearched.
    missingId: {
      id = R.id.shimmerLayoutActionBar;
      View shimmerLayoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutActionBar == null) {
        break missingId;
      }
      id = R.id.cvCheckoutStepper;
      // The stepper is the only child found with its concrete type, because it is stored directly
      // rather than passed to a nested bind.
      FrameLayout cvCheckoutStepper = ViewBindings.findChildViewById(rootView, id);
      if (cvCheckoutStepper == null) {
        break missingId;
      }
      id = R.id.txtEmptyState;
      View txtEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyState == null) {
        break missingId;
      }
      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      id = R.id.journeySection;
      View journeySection = ViewBindings.findChildViewById(rootView, id);
      if (journeySection == null) {
        break missingId;
      }
      id = R.id.footerMenu;
      View footerMenu = ViewBindings.findChildViewById(rootView, id);
      if (footerMenu == null) {
        break missingId;
      }
      id = R.id.installAppLayout;
      View installAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (installAppLayout == null) {
        break missingId;
      }
      // The nested bind calls run in argument order, left to right, only after all seven roots
      // were found, so a failure inside one of them surfaces from that class's bind and not from
      // the missing id message below.
      return new FragmentCheckoutBinding((LinearLayout) rootView,
          LayoutCheckoutSectionBinding.bind(shimmerLayoutActionBar), cvCheckoutStepper,
          LayoutCheckoutSectionBinding.bind(txtEmptyState), LayoutCheckoutSectionBinding.bind(headerSection),
          LayoutCheckoutSectionBinding.bind(journeySection), LayoutCheckoutFooterBinding.bind(footerMenu),
          LayoutCheckoutSectionBinding.bind(installAppLayout));
    }
    // Reached only by a break, so id holds an id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
