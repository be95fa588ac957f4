/*
 * Lifecycle owner that also exposes its back-navigation dispatcher.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressOwner extends LifecycleOwner {

    BackNavigationDispatcher getOnBackPressedDispatcher();
}
