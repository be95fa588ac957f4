// View binding for res/layout/dialog_dispositon_information_bottom.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds four text views under a ConstraintLayout root; bind must find every one of them before a
 * binding exists.
 */
public final class DialogDispositonInformationBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView tvChangeAddress;

  @NonNull
  public final CustomTextView tvChangeTime;

  @NonNull
  public final CustomTextView tvOrderAddress;

  @NonNull
  public final CustomTextView tvOrderingTime;

  /**
   * All four parameters are CustomTextView, so a swapped pair still compiles; the order must match
   * the fields, and no argument is checked.
   */
  public DialogDispositonInformationBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView tvChangeAddress,
      @NonNull CustomTextView tvChangeTime,
      @NonNull CustomTextView tvOrderAddress,
      @NonNull CustomTextView tvOrderingTime) {
    this.rootView = rootView;
    this.tvChangeAddress = tvChangeAddress;
    this.tvChangeTime = tvChangeTime;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderingTime = tvOrderingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDispositonInformationBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from the root's layout_ attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDispositonInformationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params; attaching happens below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_dispositon_information_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDispositonInformationBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is tvChangeAddress, tvChangeTime, tvOrderAddress, tvOrderingTime, and the first
    // null ends the block. For example, with tvChangeTime and tvOrderingTime both absent, the
    // message names tvChangeTime.
    missingId: {
      id = R.id.tvChangeAddress;
      CustomTextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tvChangeTime;
      CustomTextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tvOrderAddress;
      CustomTextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderingTime;
      CustomTextView tvOrderingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderingTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException after all four lookups.
      return new DialogDispositonInformationBottomBinding((ConstraintLayout) rootView, tvChangeAddress, tvChangeTime, tvOrderAddress, tvOrderingTime);
    }
    // id holds the id of the failed lookup, rendered by getResourceName into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
