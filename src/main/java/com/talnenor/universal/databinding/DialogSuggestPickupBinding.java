// View binding for res/layout/dialog_suggest_pickup.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the dialog_suggest_pickup layout: a ConstraintLayout root holding two buttons, a close
 * image and two text views, all found once in bind and then read through final fields.
 */
public final class DialogSuggestPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNegative and btnPositive share a type, so the compiler cannot tell them apart; bind must
   * pass each to its own constructor slot.
   */
  @NonNull
  public final CustomButton btnNegative;

  @NonNull
  public final CustomButton btnPositive;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CustomTextView tvClosestStore;

  @NonNull
  public final CustomTextView tvErrorMsg;

  public DialogSuggestPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnNegative,
      @NonNull CustomButton btnPositive,
      @NonNull AppCompatImageView ivClose,
      @NonNull CustomTextView tvClosestStore,
      @NonNull CustomTextView tvErrorMsg) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivClose = ivClose;
    this.tvClosestStore = tvClosestStore;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller receives a detached view tree and must add getRoot
    // to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters suited to it; attachment is always
    // refused here, so root stays the layout's own root.
    View root = inflater.inflate(R.layout.dialog_suggest_pickup, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestPickupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Five lookups run in field order, each storing its id first; with several views missing,
      // the error names the earliest, starting from btnNegative.
      id = R.id.btnNegative;
      CustomButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CustomButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // tvClosestStore and tvErrorMsg are both CustomTextView, so the id used for each lookup is
      // what keeps them from being swapped.
      id = R.id.tvClosestStore;
      CustomTextView tvClosestStore = ViewBindings.findChildViewById(rootView, id);
      if (tvClosestStore == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      CustomTextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogSuggestPickupBinding((ConstraintLayout) rootView, btnNegative, btnPositive, ivClose, tvClosestStore, tvErrorMsg);
    }
    // id holds the lookup that returned null; getResourceName turns it into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
