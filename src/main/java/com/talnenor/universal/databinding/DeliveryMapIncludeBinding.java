// View binding for res/layout/delivery_map_include.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import app.binding.LocalisationMapBinding;
import com.talnenor.universal.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Extends LocalisationMapBinding instead of implementing ViewBinding directly. Only the pin and
 * the error text are kept as fields here; the back button, locate button and locate icon go to the
 * superclass constructor.
 */
public final class DeliveryMapIncludeBinding extends LocalisationMapBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final CustomTextView tvAddressError;

  /**
   * The parameter order differs from the fields: the three superclass views sit between ivPin and
   * tvAddressError. They are forwarded by super, which Java requires to run before any field is
   * set.
   */
  public DeliveryMapIncludeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivPin, @NonNull AppCompatImageView backButton,
      @NonNull FrameLayout locateButton, @NonNull AppCompatImageView locateIcon,
      @NonNull CustomTextView tvAddressError) {
    super(backButton, locateButton, locateIcon);
    this.rootView = rootView;
    this.ivPin = ivPin;
    this.tvAddressError = tvAddressError;
  }

  /**
   * Narrows the return type to FrameLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryMapIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params until the root is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryMapIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.delivery_map_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryMapIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in the order ivPin, backButton, locateButton, locateIcon, tvAddressError,
    // and the first null breaks out with id naming that view. So a layout missing both locateIcon
    // and tvAddressError reports locateIcon.
    missingId: {
      id = R.id.ivPin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.locateButton;
      FrameLayout locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.locateIcon;
      AppCompatImageView locateIcon = ViewBindings.findChildViewById(rootView, id);
      if (locateIcon == null) {
        break missingId;
      }

      id = R.id.tvAddressError;
      CustomTextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException even after every lookup has succeeded.
      return new DeliveryMapIncludeBinding((FrameLayout) rootView, ivPin, backButton, locateButton,
          locateIcon, tvAddressError);
    }
    // Only a break reaches here; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
