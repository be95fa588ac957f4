/*
 * Amplify Action whose call branches on actionType: 0 logs a message, calls p(true) on the target
 * only when c0_2.b(target) holds, then calls l(null) either way, while any other value calls
 * p(true) and l(null) unconditionally.
 */
package app.auth.password;

import com.amplifyframework.core.Action;

import fu.c0_2;

import hu.p_2;
import hu.s_2;

import lw.a_2;

public final class ConfirmPasswordAction implements Action {

    public final int actionType;
    public final p_2 target;

    @Override
    public final void call() {
        switch (actionType) {
            case 0:
            p_2 target = this.target;
            a_2.e("New password confirmed");
            if (c0_2.b(target))
            target.p(true);
            target.l(null);
            return;
            default:
             s_2 channel = this.target;
             channel.p(true);
             channel.l(null);
            return;
        }
    }

    public ConfirmPasswordAction(p_2 target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }
}
