/*
 * Groups a FrameLayout root, a bottom-sheet layout and three nested bindings, one of which is a
 * form binding. The constructor only stores the references, and getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetSummaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AddressSheetBinding addressSheet;

  /**
   * A TextFieldFormBinding has a ConstraintLayout root in every variant. Its other fields change
   * type with its layoutKind.
   */
  @NonNull
  public final TextFieldFormBinding formBinding;

  @NonNull
  public final StoreStatusSummaryMapper footerBinding;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  public BottomSheetSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull AddressSheetBinding addressSheet, @NonNull TextFieldFormBinding formBinding,
      @NonNull StoreStatusSummaryMapper footerBinding, @NonNull BottomSheetLayout bottomSheet) {
    this.rootView = rootView;
    this.addressSheet = addressSheet;
    this.formBinding = formBinding;
    this.footerBinding = footerBinding;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
