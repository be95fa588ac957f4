/*
 * Routes a consumed value to one of three handlers chosen by kind. Kind 0 ignores the value and,
 * on T and later, rechecks the back dispatcher's platform registration. Kind 1 forwards an Intent
 * to FragmentActivity.u, and any other kind forwards a Configuration to FragmentManager.d.
 */
package app.callbacks;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ResultConsumer implements util.Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                BackNavigationDispatcher dispatcher = (BackNavigationDispatcher) target;
                if (compat.VersionCheck.isAtLeastT()) {
                    dispatcher.updateBackInvokedCallback();
                }
                return;
            case 1:
                FragmentActivity.u((FragmentActivity) target, (Intent) value);
                return;
            default:
                FragmentManager.d((FragmentManager) target, (Configuration) value);
        }
    }

    public ResultConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
