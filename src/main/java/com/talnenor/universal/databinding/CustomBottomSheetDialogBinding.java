// View binding for res/layout/custom_bottom_sheet_dialog.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the coordinator root and the two children bind finds beneath it; each field is assigned
 * once in the constructor.
 */
public final class CustomBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so any widget with this id satisfies bind; only designBottomSheet must be
   * a FrameLayout, for its assignment's cast to succeed.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final FrameLayout designBottomSheet;

  /**
   * Assigns the views without checking them; only bind confirms that both children are present.
   */
  public CustomBottomSheetDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View touchOutside,
      @NonNull FrameLayout designBottomSheet) {
    this.rootView = rootView;
    this.touchOutside = touchOutside;
    this.designBottomSheet = designBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built from the root's layout_ attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params; attaching is a separate
    // step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break skips the return and falls to the throw with id still holding the id just searched.
    // touchOutside is checked first, so if both children are missing the message names
    // touchOutside.
    missingId: {
      id = R.id.touchOutside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.designBottomSheet;
      FrameLayout designBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (designBottomSheet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; otherwise ClassCastException
      // is thrown even after both lookups succeed.
      return new CustomBottomSheetDialogBinding((CoordinatorLayout) rootView, touchOutside, designBottomSheet);
    }
    // Builds the error text from the resource name of whichever id stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
