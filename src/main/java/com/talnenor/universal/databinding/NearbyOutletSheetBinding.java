// View binding for res/layout/nearby_outlet_sheet.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the nearby-outlet sheet: a FrameLayout root holding two included layouts, exposed as their
 * own bindings, and a BottomSheetLayout. bind builds the nested bindings as it goes, so one pass
 * checks the whole tree. Any missing view at this level stops binding with a NullPointerException.
 */
public final class NearbyOutletSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomSheetContentBinding sheet;

  @NonNull
  public final BottomSheetSearchAddressBinding content;

  @NonNull
  public final BottomSheetLayout viewBottomSheet;

  public NearbyOutletSheetBinding(@NonNull FrameLayout rootView,
      @NonNull BottomSheetContentBinding sheet,
      @NonNull BottomSheetSearchAddressBinding content,
      @NonNull BottomSheetLayout viewBottomSheet) {
    this.rootView = rootView;
    this.sheet = sheet;
    this.content = content;
    this.viewBottomSheet = viewBottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyOutletSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyOutletSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nearby_outlet_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyOutletSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block stands in for nested ifs. Each failed lookup breaks out with id still set
    // to that view's id, and only a full success returns from inside the block. The label shares
    // its name with the String declared after it; Java keeps labels and variables in separate
    // namespaces, so they do not clash.
    missingId: {
      id = R.id.sheet;
      View sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }
      // The nested bind runs before content is looked up. If it throws, that exception surfaces
      // even when content or viewBottomSheet are also absent.
      BottomSheetContentBinding binding_sheet = BottomSheetContentBinding.bind(sheet);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      BottomSheetSearchAddressBinding binding_content = BottomSheetSearchAddressBinding.bind(content);

      id = R.id.viewBottomSheet;
      BottomSheetLayout viewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSheet == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast is the only check on its type.
      return new NearbyOutletSheetBinding((FrameLayout) rootView, binding_sheet, binding_content, viewBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
