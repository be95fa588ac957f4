// View binding for res/layout/item_cart_nested_list.xml, in the shape the view binding compiler generates.
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;
import com.talnenor.universal.widget.CustomTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a nested-list cart item with a ConstraintLayout root holding a button, a RecyclerView and
 * two text views. The layout ids btn_see_all, rv_rewards, tv_subtitle and tv_title are exposed
 * under the field names button, recyclerView, subtitleText and titleText.
 */
public final class ItemCartNestedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Stores all five views as passed and validates none of them. Only bind enforces that each one
   * exists.
   */
  public ItemCartNestedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button,
      @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView subtitleText,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartNestedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartNestedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below, never by the inflater, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cart_nested_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartNestedListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in a fixed order and stop at the first null. With both btn_see_all
      // and tv_title missing, only btn_see_all is reported.
      id = R.id.btn_see_all;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only after the button was found. id now makes a failure report rv_rewards.
      id = R.id.rv_rewards;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Third required child. A null here reports tv_subtitle.
      id = R.id.tv_subtitle;
      CustomTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Last check, and a failure reports tv_title. After it all four views are known to be
      // non-null.
      id = R.id.tv_title;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The constructor argument order matches the lookup order. The cast requires a
      // ConstraintLayout root.
      return new ItemCartNestedListBinding((ConstraintLayout) rootView, button, recyclerView, subtitleText, titleText);
    }
    // Looks up a readable name such as "package:id/rv_rewards" for whichever id failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
