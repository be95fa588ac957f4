// View binding for a section of res/layout/fragment_checkout.xml (the shimmer, the empty state, the
// header, journey and install-app sections), in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;

public final class LayoutCheckoutSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCheckoutSectionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutCheckoutSectionBinding((FrameLayout) rootView);
  }
}
