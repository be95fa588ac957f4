// View binding for res/layout/bottom_sheet_disposition_selector.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomDispositionView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed access to a layout whose LinearLayout root holds one CustomDispositionView.
 */
public final class BottomSheetDispositionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDispositionView vDisposition;

  /**
   * Public, so a binding can be built from views already in hand, without bind's lookup.
   */
  public BottomSheetDispositionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDispositionView vDisposition) {
    this.rootView = rootView;
    this.vDisposition = vDisposition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDispositionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDispositionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent then adds the root to parent, which must
    // not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_disposition_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDispositionSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one view, the block either returns a binding or breaks to the throw with id set to
    // R.id.vDisposition.
    missingId: {
      id = R.id.vDisposition;
      // The search covers only rootView's descendants, so a rootView that itself carries this id
      // would not count.
      CustomDispositionView vDisposition = ViewBindings.findChildViewById(rootView, id);
      if (vDisposition == null) {
        break missingId;
      }

      // Cast to LinearLayout, so a layout with another root type throws ClassCastException here.
      return new BottomSheetDispositionSelectorBinding((LinearLayout) rootView, vDisposition);
    }
    // Names the missing view, for example com.talnenor.universal:id/vDisposition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
