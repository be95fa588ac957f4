// View binding for res/layout/item_one_click_menu.xml, in the shape the view binding compiler generates.
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import com.talnenor.universal.widget.CustomRatioImageView;
import com.talnenor.universal.widget.CustomTextView;
import com.talnenor.universal.widget.dropdown.CustomDropdownField;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds a one-click menu card's views, including a CustomDropdownField and a FrameLayout add area;
 * only bind creates instances, since the constructor is private.
 */
public final class ItemOneClickMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomRatioImageView ivMenuImage;

  @NonNull
  public final CustomTextView tvMenuTitle;

  @NonNull
  public final CustomTextView tvMenuTag1;

  @NonNull
  public final CustomTextView tvMenuTag2;

  @NonNull
  public final CustomTextView tvMenuTagCustomise;

  @NonNull
  public final CustomTextView tvAttributes;

  @NonNull
  public final CustomTextView tvMenuDes;

  @NonNull
  public final View vDivider;

  @NonNull
  public final CustomDropdownField dropdownMenu;

  @NonNull
  public final FrameLayout clAdd;

  @NonNull
  public final CustomTextView tvMenuPrice;

  /**
   * bind passes the root CardView as both rootView and cardView, so getRoot and the cardView field
   * refer to the same object.
   */
  private ItemOneClickMenuBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull CustomRatioImageView ivMenuImage, @NonNull CustomTextView tvMenuTitle, @NonNull CustomTextView tvMenuTag1, @NonNull CustomTextView tvMenuTag2, @NonNull CustomTextView tvMenuTagCustomise, @NonNull CustomTextView tvAttributes, @NonNull CustomTextView tvMenuDes, @NonNull View vDivider, @NonNull CustomDropdownField dropdownMenu, @NonNull FrameLayout clAdd, @NonNull CustomTextView tvMenuPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMenuImage = ivMenuImage;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMenuTag1 = tvMenuTag1;
    this.tvMenuTag2 = tvMenuTag2;
    this.tvMenuTagCustomise = tvMenuTagCustomise;
    this.tvAttributes = tvAttributes;
    this.tvMenuDes = tvMenuDes;
    this.vDivider = vDivider;
    this.dropdownMenu = dropdownMenu;
    this.clAdd = clAdd;
    this.tvMenuPrice = tvMenuPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching; the caller adds the
   * returned root to a container itself.
   */
  @NonNull
  public static ItemOneClickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneClickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than parent; a given parent
    // still shapes its layout params, and attachToParent true with a null parent fails at the
    // addView call.
    View root = inflater.inflate(R.layout.item_one_click_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds eleven required children in declaration order inside the missingId block; each null
   * result breaks out at once, leaving id set to the view that failed, so only the first missing
   * view is reported.
   */
  @NonNull
  public static ItemOneClickMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump past the return with one break, instead of
    // nesting one level per view.
    missingId: {
      id = R.id.ivMenuImage;
      CustomRatioImageView ivMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuImage == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      CustomTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuTag1;
      CustomTextView tvMenuTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTag1 == null) {
        break missingId;
      }

      id = R.id.tvMenuTag2;
      CustomTextView tvMenuTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTag2 == null) {
        break missingId;
      }

      id = R.id.tvMenuTagCustomise;
      CustomTextView tvMenuTagCustomise = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTagCustomise == null) {
        break missingId;
      }

      id = R.id.tvAttributes;
      CustomTextView tvAttributes = ViewBindings.findChildViewById(rootView, id);
      if (tvAttributes == null) {
        break missingId;
      }

      id = R.id.tvMenuDes;
      CustomTextView tvMenuDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDes == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The lookup is typed by the assignment, so a view with this id that is not a
      // CustomDropdownField throws ClassCastException rather than breaking out.
      id = R.id.dropdownMenu;
      CustomDropdownField dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.clAdd;
      FrameLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.tvMenuPrice;
      CustomTextView tvMenuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPrice == null) {
        break missingId;
      }

      // All eleven children were found; the root must be a CardView, or the cast throws
      // ClassCastException here.
      return new ItemOneClickMenuBinding((CardView) rootView, (CardView) rootView, ivMenuImage, tvMenuTitle, tvMenuTag1, tvMenuTag2, tvMenuTagCustomise, tvAttributes, tvMenuDes, vDivider, dropdownMenu, clAdd, tvMenuPrice);
    }
    // id still holds the failed lookup's id; for a layout lacking only clAdd, every earlier lookup
    // succeeds and the message ends with the resource name package:id/clAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
