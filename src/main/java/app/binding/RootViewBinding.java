/*
 * Wraps a single View of any type with no children; getRoot() returns exactly the view passed in.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding
 {
  public final View root;

  public RootViewBinding(View root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
