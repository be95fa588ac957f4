// View binding for res/layout/item_custom_dip_non_pizza.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomQuantityControlDip;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds item_custom_dip_non_pizza: a root ConstraintLayout that also serves as clDip, a dip
 * quantity control, an image, and name and price texts.
 */
public final class ItemCustomDipNonPizzaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clDip is the same object as the root. bind fills it by casting rootView, not by looking up an
   * id.
   */
  @NonNull
  public final ConstraintLayout clDip;

  /**
   * The field is typed CustomQuantityControlDip and is looked up by R.id.custom_quantity_control,
   * a snake_case id unlike the camelCase ids in this layout.
   */
  @NonNull
  public final CustomQuantityControlDip customQuantityControl;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvPrice;

  public ItemCustomDipNonPizzaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDip,
      @NonNull CustomQuantityControlDip customQuantityControl,
      @NonNull AppCompatImageView img,
      @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvPrice) {
    // In objects made by bind, rootView and clDip refer to one view. A change through either field
    // affects both.
    this.rootView = rootView;
    this.clDip = clDip;
    this.customQuantityControl = customQuantityControl;
    this.img = img;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomDipNonPizzaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomDipNonPizzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params and receives the view only when attachToParent is true. It must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.item_custom_dip_non_pizza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomDipNonPizzaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup and no id is needed because the root itself is clDip. A root that is not a
      // ConstraintLayout fails with ClassCastException before any id is checked.
      ConstraintLayout clDip = (ConstraintLayout) rootView;

      // From here the lookups run in order: custom_quantity_control, img, tvName, tvPrice. Each
      // one stores its id before searching.
      id = R.id.custom_quantity_control;
      CustomQuantityControlDip customQuantityControl = ViewBindings.findChildViewById(rootView, id);
      if (customQuantityControl == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is passed twice, cast both times: once as the root and once through clDip.
      return new ItemCustomDipNonPizzaBinding((ConstraintLayout) rootView, clDip, customQuantityControl, img, tvName, tvPrice);
    }
    // Reached only after one of the four lookups breaks. The message names that view's resource
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
