// View binding for res/layout/include_shimmer_menu_detail.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the inflated root and its one shimmer child, so callers reach them without repeated
 * lookups. Instances made through inflate or bind always carry both views.
 */
public final class IncludeShimmerMenuDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout srLoading;

  /**
   * Stores the views exactly as given and checks nothing. bind is the path that verifies the child
   * exists before it calls this constructor.
   */
  public IncludeShimmerMenuDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout srLoading) {
    this.rootView = rootView;
    this.srLoading = srLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShimmerMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from a container, and the returned root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShimmerMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left to the step below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_shimmer_menu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShimmerMenuDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id keeps the last id tried, so that after the break the error below names the view that
      // was not found.
      id = R.id.srLoading;
      ShimmerFrameLayout srLoading = ViewBindings.findChildViewById(rootView, id);
      if (srLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new IncludeShimmerMenuDetailBinding((FrameLayout) rootView, srLoading);
    }
    // getResourceName gives the full name in the form "package:id/srLoading", and that name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
