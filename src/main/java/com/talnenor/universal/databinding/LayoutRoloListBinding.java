/*
 * Binds a list layout whose root is a FrameLayout holding one required RecyclerView. Both inflate
 * overloads create a fresh view tree and pass its root to bind. bind casts that root to
 * FrameLayout and finds rvRolo below it, throwing a NullPointerException naming rvRolo if it is
 * absent.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;

/**
 * View binding of res/layout/layout_rolo_list.xml.
 */
public final class LayoutRoloListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final RecyclerView rvRolo;

  private LayoutRoloListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRolo) {
    this.rootView = rootView;
    this.rvRolo = rvRolo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoloListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoloListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater give the root parent's layout
    // params without adding it to parent. The view is added only when attachToParent is true, so
    // with the single-argument overload the root stays detached.
    View root = inflater.inflate(R.layout.layout_rolo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoloListBinding bind(@NonNull View rootView) {
    int id = R.id.rvRolo;
    RecyclerView rvRolo = ViewBindings.findChildViewById(rootView, id);
    if (rvRolo != null) {
      return new LayoutRoloListBinding((FrameLayout) rootView, rvRolo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
