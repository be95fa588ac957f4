/*
 * Wraps a call to f on the given bar as a Runnable, so it can be posted or scheduled.
 */
package snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {
	public final BaseTransientBottomBar bar;

	public SnackbarDismissRunnable(BaseTransientBottomBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		bar.f();
	}
}
