/*
 * Inflates item_payment_method_disabled, optionally attaches it to the parent, then looks up two
 * image views and a message text by id inside a labeled block. Any null lookup breaks out of the
 * block, and the id last stored names the missing view in the thrown NullPointerException.
 * Otherwise all three views and the root are wrapped in a new binding.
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

public final class PaymentMethodDisabledBinding implements ViewBinding
 {
  public final ConstraintLayout root;

  public final CustomImageView iconDesc;

  public final CustomImageView iconPayment;

  public final CustomTextView messageText;

  public PaymentMethodDisabledBinding(ConstraintLayout root,
      CustomImageView iconDesc, CustomImageView iconPayment,
      CustomTextView messageText) {
    this.root = root;
    this.iconDesc = iconDesc;
    this.iconPayment = iconPayment;
    this.messageText = messageText;
  }

  public static PaymentMethodDisabledBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_payment_method_disabled, parent, false);
    // Attachment happens before the lookups, so a missing child throws after the row is already in
    // parent; a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.iv_icon_desc;
      CustomImageView iconDesc = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconDesc == null) {
        break missingId;
      }

      id = R.id.iv_icon_payment;
      CustomImageView iconPayment = (CustomImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconPayment == null) {
        break missingId;
      }

      id = R.id.tv_message;
      CustomTextView messageText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new PaymentMethodDisabledBinding((ConstraintLayout) rootView, iconDesc,
          iconPayment, messageText);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
