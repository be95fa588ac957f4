/*
 * Supplies a saved-state Bundle on request by calling a static method chosen by kind: 0 for a
 * ComponentActivity, 1 for a FragmentManager, any other value for v_2. The owner must match its
 * kind or the cast throws.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.v_2;

public final class BundleSupplier implements savedstate.StateRegistry.StateProvider {
    public final int kind;
    public final Object owner;

    public BundleSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle provideState() {
        switch (kind) {
            case 0:
                return ComponentActivity.t((ComponentActivity) owner);
            case 1:
                return FragmentManager.e((FragmentManager) owner);
            default:
                return v_2.a((v_2) owner);
        }
    }
}
