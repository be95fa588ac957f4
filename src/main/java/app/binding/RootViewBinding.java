package app.binding;

import android.view.View;

import t2.a_2;

/**
 * The root is typed as plain View, so any layout type fits this binding.
 */
public final class RootViewBinding implements a_2
 {
  public final View root;

  public RootViewBinding(View root) {
    this.root = root;
  }

  @Override
  public final View b() {
    return root;
  }
}
