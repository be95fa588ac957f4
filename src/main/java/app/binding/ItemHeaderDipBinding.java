package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talnenor.universal.widget.CustomTextView;

/**
 * Binding for item_header_dip, whose root is the header text itself: rootView and title are the
 * same view.
 */
public final class ItemHeaderDipBinding implements ViewBinding {
  @NonNull
  public final CustomTextView rootView;

  @NonNull
  public final CustomTextView title;

  public ItemHeaderDipBinding(@NonNull CustomTextView rootView, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
