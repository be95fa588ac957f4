// View binding for res/layout/include_rolo_content.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binding for include_rolo_content: a LinearLayout root holding a RelativeLayout and a
 * RecyclerView, both required and resolved once in bind.
 */
public final class IncludeRoloContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRoloView;

  @NonNull
  public final RecyclerView contentView;

  /**
   * Stores the views without checks; bind is what ensures they come from one inflated tree.
   */
  public IncludeRoloContentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRoloView,
      @NonNull RecyclerView contentView) {
    this.rootView = rootView;
    this.rlRoloView = rlRoloView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, so callers can use LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static IncludeRoloContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRoloContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root when attachToParent is
    // true, and true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.include_rolo_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRoloContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out to the error path below with id still holding the ID just
    // searched for.
    missingId: {
      // rlRoloView is looked up first, so if both children are absent the error names rlRoloView.
      id = R.id.rlRoloView;
      RelativeLayout rlRoloView = ViewBindings.findChildViewById(rootView, id);
      if (rlRoloView == null) {
        break missingId;
      }

      id = R.id.contentView;
      RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new IncludeRoloContentBinding((LinearLayout) rootView, rlRoloView, contentView);
    }
    // getResourceName turns the ID left in id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
