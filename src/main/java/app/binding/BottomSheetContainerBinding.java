/*
 * Groups a FrameLayout root, a bottom-sheet layout and three nested bindings so one object reaches
 * the whole view tree. The constructor only stores what it receives, and getRoot returns the
 * FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The nested bindings are built by the caller and passed in already bound. This class does no
   * lookups of its own.
   */
  @NonNull
  public final AddressSheetBinding addressSheet;

  @NonNull
  public final BottomSheetContentBinding contentBinding;

  @NonNull
  public final StoreStatusSummaryMapper footerBinding;

  @NonNull
  public final BottomSheetLayout bottomSheet;

  public BottomSheetContainerBinding(@NonNull FrameLayout rootView,
      @NonNull AddressSheetBinding addressSheet, @NonNull BottomSheetContentBinding contentBinding,
      @NonNull StoreStatusSummaryMapper footerBinding, @NonNull BottomSheetLayout bottomSheet) {
    this.rootView = rootView;
    this.addressSheet = addressSheet;
    this.contentBinding = contentBinding;
    this.footerBinding = footerBinding;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
