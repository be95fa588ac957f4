// View binding for res/layout/item_my_profile.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the LinearLayout root of item_my_profile to a title text view and a content text view,
 * both required.
 */
public final class ItemMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvProfileContent;

  public ItemMyProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProfileTitle,
      @NonNull TextView tvProfileContent) {
    this.rootView = rootView;
    this.tvProfileTitle = tvProfileTitle;
    this.tvProfileContent = tvProfileContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the addView below is the only attach; a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order and stop at the first null, so only the first missing view is reported.
    missingId: {
      id = R.id.tvProfileTitle;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // Reached only when the title was found; if the content view is missing, id now holds
      // R.id.tvProfileContent for the message.
      id = R.id.tvProfileContent;
      TextView tvProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileContent == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; any other root type throws ClassCastException.
      return new ItemMyProfileBinding((LinearLayout) rootView, tvProfileTitle, tvProfileContent);
    }
    // Example: title present and content absent gives a message ending in id/tvProfileContent; an
    // id the resources do not know would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
