// View binding for res/layout/dialog_select_topping.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomButton;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the dialog_select_topping layout, whose LinearLayout root holds a title text, a
 * RecyclerView and a save button, all resolved in bind.
 */
public final class DialogSelectToppingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final RecyclerView rvToppings;

  @NonNull
  public final CustomButton btnSave;

  public DialogSelectToppingBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView tvTitle,
      @NonNull RecyclerView rvToppings, @NonNull CustomButton btnSave) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvToppings = rvToppings;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectToppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and no attachment, leaving the caller to place getRoot
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectToppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; attaching, when asked for,
    // happens below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_topping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectToppingBinding bind(@NonNull View rootView) {
    // Every lookup in the labeled block writes its id here first, so a break leaves the id of the
    // view that was not found for the error message.
    int id;
    missingId: {
      // Lookups run tvTitle, then rvToppings, then btnSave; when several views are missing, the
      // earliest in this order is reported.
      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvToppings;
      RecyclerView rvToppings = ViewBindings.findChildViewById(rootView, id);
      if (rvToppings == null) {
        break missingId;
      }

      id = R.id.btnSave;
      CustomButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DialogSelectToppingBinding((LinearLayout) rootView, tvTitle, rvToppings, btnSave);
    }
    // The numeric id becomes a readable resource name so the thrown message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
