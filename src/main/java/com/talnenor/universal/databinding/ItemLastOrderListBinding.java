// View binding for res/layout/item_last_order_list.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a section with a LinearLayout root holding a title text view and a RecyclerView.
 */
public final class ItemLastOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * The binding only locates this list. Its adapter and layout manager are set elsewhere, not
   * here.
   */
  @NonNull
  public final RecyclerView rvLastOrderItem;

  /**
   * Keeps the root and both children as passed.
   */
  public ItemLastOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvTitle,
      @NonNull RecyclerView rvLastOrderItem) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvLastOrderItem = rvLastOrderItem;
  }

  /**
   * Returns the root typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root returns directly. The manual addView requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_last_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tvTitle is looked up before rvLastOrderItem, and that order decides which ID the error
    // reports when both are missing.
    missingId: {
      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvLastOrderItem;
      // A view with this ID that is not a RecyclerView throws ClassCastException on assignment.
      RecyclerView rvLastOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (rvLastOrderItem == null) {
        break missingId;
      }

      // Built only when both children were found. The root must be a LinearLayout.
      return new ItemLastOrderListBinding((LinearLayout) rootView, tvTitle, rvLastOrderItem);
    }
    // Names the missing view through its resource entry, such as package:id/rvLastOrderItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
