/*
 * Wraps the primer dialog's inflated LinearLayout together with its allow and don't-allow buttons,
 * so a dialog can reach them as fields. inflate builds the view tree and passes it to bind. bind
 * looks up both buttons by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talnenor.universal.R;

/**
 * View binding of res/layout/dialog_push_notification_primer.xml.
 */
public final class DialogPushNotificationPrimerBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnAllow;

  @NonNull public final Button btnDontAllow;

  private DialogPushNotificationPrimerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAllow, @NonNull Button btnDontAllow) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDontAllow = btnDontAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushNotificationPrimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root and not the
    // parent. The parent still supplies the layout params, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_push_notification_primer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushNotificationPrimerBinding bind(@NonNull View rootView) {
    int id = R.id.btnAllow;
    Button btnAllow = ViewBindings.findChildViewById(rootView, id);
    if (btnAllow != null) {
      id = R.id.btnDontAllow;
      Button btnDontAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnDontAllow != null) {
        return new DialogPushNotificationPrimerBinding((LinearLayout) rootView, btnAllow, btnDontAllow);
      }
    }
    // id still holds the last id looked up, so the message names the first missing button by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
