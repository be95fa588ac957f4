/*
 * Inflates item_sauce_cheese, attaches it to parent when asked, and requires four children found
 * by id: a divider, a topping image and two texts. The lookups run in that order inside a labeled
 * block, and a null result breaks out, so the exception names the first absent id. The divider
 * must exist but is not stored; the other three and the root form the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SauceCheeseItemBinding implements ViewBinding
 {
  public final ConstraintLayout root;

  public final CustomImageView toppingImage;

  public final CustomTextView changeText;

  public final CustomTextView nameText;

  public SauceCheeseItemBinding(ConstraintLayout root,
      CustomImageView toppingImage, CustomTextView changeText,
      CustomTextView nameText) {
    this.root = root;
    this.toppingImage = toppingImage;
    this.changeText = changeText;
    this.nameText = nameText;
  }

  public static SauceCheeseItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_sauce_cheese, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.divider;
      // Looked up as a plain View with no cast, so any view type with this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_topping;
      CustomImageView toppingImage = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (toppingImage == null) {
        break missingId;
      }

      id = R.id.tv_change;
      CustomTextView changeText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView nameText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after the lookups, so a root of another
      // type fails with ClassCastException even when every child exists.
      return new SauceCheeseItemBinding((ConstraintLayout) rootView, toppingImage, changeText,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
