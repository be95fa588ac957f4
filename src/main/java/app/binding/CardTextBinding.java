package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a CardView root and one CustomTextView. getRoot() returns the card root.
 */
public final class CardTextBinding implements ViewBinding
 {
  public final CardView root;

  public final CustomTextView textView;

  public CardTextBinding(CardView root, CustomTextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
