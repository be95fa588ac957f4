/*
 * Forwards a web dialog's completion to the login fragment, passing the bundle and the exception
 * to handleWebDialogResult unchanged.
 */
package app.social;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.internal.WebDialog;

import kotlin.jvm.internal.Intrinsics;

final public class WebDialogListener implements WebDialog.OnCompleteListener {
    final public LoginFragment owner;

    @Override final public void onComplete(final Bundle bundle, final FacebookException ex) {
        final LoginFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Either argument may be null, since nothing is checked before the hand-off.
        owner.handleWebDialogResult(bundle, ex);
    }

    public WebDialogListener(final LoginFragment owner) {
        super();
        this.owner = owner;
    }
}
