// View binding for res/layout/dialog_collection_not_available_bottom_sheet.xml, in the shape the view binding compiler generates.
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
import com.talnenor.universal.widget.CustomButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a sheet whose ConstraintLayout root holds one required button; bind builds no binding
 * unless that button is present.
 */
public final class DialogCollectionNotAvailableBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnClose;

  /**
   * Stores both views unchecked; only bind confirms that the button exists.
   */
  public DialogCollectionNotAvailableBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionNotAvailableBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params until the root is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectionNotAvailableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; attaching is a separate step and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.dialog_collection_not_available_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectionNotAvailableBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With one lookup the labeled block has a single exit, so any failure message names btnClose.
    missingId: {
      id = R.id.btnClose;
      CustomButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogCollectionNotAvailableBottomSheetBinding((ConstraintLayout) rootView, btnClose);
    }
    // Turns the int id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
