/*
 * Inflates item_payment_method, adds it to parent when asked, and checks six children by id in
 * order, leaving a labeled block at the first null. The last id stored before the break names the
 * missing view in the NullPointerException. On success the root and five of the views go into a
 * new binding; layout_payment_info only has to exist and is not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomImageView;
import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PaymentMethodItemBinding implements ViewBinding
 {
  public final ConstraintLayout root;

  public final CustomImageView defaultSelectImage;

  public final CustomImageView descIcon;

  public final CustomImageView paymentIcon;

  public final AppCompatRadioButton radioButton;

  public final CustomTextView nameText;

  public PaymentMethodItemBinding(ConstraintLayout root,
      CustomImageView defaultSelectImage, CustomImageView descIcon,
      CustomImageView paymentIcon, AppCompatRadioButton radioButton,
      CustomTextView nameText) {
    this.root = root;
    this.defaultSelectImage = defaultSelectImage;
    this.descIcon = descIcon;
    this.paymentIcon = paymentIcon;
    this.radioButton = radioButton;
    this.nameText = nameText;
  }

  public static PaymentMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards builds the row the same way
    // whether or not it is attached.
    View rootView = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // id is updated before each lookup. For example, if rb_select is absent after the four earlier
    // views were found, id equals R.id.rb_select when the break reaches the throw.
    int id;
    missingId: {
      id = R.id.imv_default_select;
      CustomImageView defaultSelectImage = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (defaultSelectImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_desc;
      CustomImageView descIcon = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (descIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_payment;
      CustomImageView paymentIcon = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      // Checked but not stored; a layout without this view still makes inflate throw.
      id = R.id.layout_payment_info;
      ConstraintLayout layoutPaymentInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.rb_select;
      AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView nameText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding((ConstraintLayout) rootView, defaultSelectImage,
          descIcon, paymentIcon, radioButton, nameText);
    }
    // Only reached through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
