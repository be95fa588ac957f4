/*
 * When a web dialog completes, finishes the login fragment's host activity and returns the
 * dialog's bundle as the extras of an OK result.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.WebDialog;

import kotlin.jvm.internal.Intrinsics;

final public class WebDialogCompleteListener implements WebDialog.OnCompleteListener {
    final public LoginFragment fragment;

    @Override final public void onComplete(final Bundle bundle, final FacebookException ex) {
        final LoginFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final Activity activity;
        // A fragment with no activity, for example one already detached, drops the result.
        if ((activity = fragment.getActivity()) != null) {
            // -1 is Activity.RESULT_OK and the exception is ignored, so even a failed dialog
            // reports OK; a null bundle becomes an empty one.
            activity.setResult(-1, new Intent().putExtras(bundle != null ? bundle : new Bundle()));
            activity.finish();
        }
    }

    public WebDialogCompleteListener(final LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
