/*
 * Inflates or binds the main activity layout and keeps typed references to its root and five named
 * views. Both inflate overloads end in bind, which looks the views up one by one and builds the
 * binding only when all five exist. Otherwise it throws with the resource name of the first view
 * it could not find.
 */
package com.talnenor.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnenor.universal.R;

/**
 * View binding of res/layout/activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final BottomNavigationView bottomNavigationView;

  @NonNull public final ImageView imgMainLogo;

  @NonNull public final ImageView imgMiniLogo;

  @NonNull public final FragmentContainerView navHostFragment;

  @NonNull public final FrameLayout viewMiniLogo;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ImageView imgMainLogo,
      @NonNull ImageView imgMiniLogo, @NonNull FragmentContainerView navHostFragment,
      @NonNull FrameLayout viewMiniLogo) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.imgMainLogo = imgMainLogo;
    this.imgMiniLogo = imgMiniLogo;
    this.navHostFragment = navHostFragment;
    this.viewMiniLogo = viewMiniLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach false, so the returned view is
    // the layout's root and not the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on failure it holds the id that was not found. If
    // imgMiniLogo is absent, the message names imgMiniLogo even when later views are absent too.
    int id = R.id.bottomNavigationView;
    BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
    if (bottomNavigationView != null) {
      id = R.id.imgMainLogo;
      ImageView imgMainLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgMainLogo != null) {
        id = R.id.imgMiniLogo;
        ImageView imgMiniLogo = ViewBindings.findChildViewById(rootView, id);
        if (imgMiniLogo != null) {
          id = R.id.nav_host_fragment;
          FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
          if (navHostFragment != null) {
            id = R.id.viewMiniLogo;
            FrameLayout viewMiniLogo = ViewBindings.findChildViewById(rootView, id);
            if (viewMiniLogo != null) {
              // The root is cast to ConstraintLayout, so a layout with another root type fails
              // here with ClassCastException.
              return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
                  imgMainLogo, imgMiniLogo, navHostFragment, viewMiniLogo);
            }
          }
        }
      }
    }
    // getResourceName returns package:type/entry, for example
    // com.talnenor.universal:id/nav_host_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
