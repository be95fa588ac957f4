/*
 * Pairs a ConstraintLayout root with a message text and a RecyclerView, all handed in by the
 * caller; getRoot() returns only the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talnenor.universal.widget.CustomTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextListBinding implements ViewBinding
 {
  public final ConstraintLayout root;

  public final CustomTextView messageText;

  public final RecyclerView recyclerView;

  /**
   * Stores the three references as given; nothing here checks that the views belong to the root.
   */
  public ConstraintTextListBinding(ConstraintLayout root,
      CustomTextView messageText, RecyclerView recyclerView) {
    this.root = root;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
