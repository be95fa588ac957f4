// View binding for res/layout/order_time.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a row whose root view is itself the only bound view. The root is an AppCompatTextView and
 * time refers to that same object, so bind does no child lookup and cannot report a missing view.
 */
public final class OrderTimeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Typed as plain View, though bind always stores the same AppCompatTextView as rootView here;
   * use getRoot to reach text methods without a cast.
   */
  @NonNull
  public final View time;

  public OrderTimeBinding(@NonNull AppCompatTextView rootView,
      @NonNull View time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the row with parent's layout params, without adding it to parent. */
  @NonNull
  public static OrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OrderTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false so parent only supplies layout params; the row is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.order_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTimeBinding bind(@NonNull View rootView) {
    // The row is the time view itself (its id is time).
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not an AppCompatTextView fails here with a ClassCastException.
    AppCompatTextView time = (AppCompatTextView) rootView;
    return new OrderTimeBinding(time, time);
  }
}
