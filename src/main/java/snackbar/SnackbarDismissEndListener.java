/*
 * Calls f on the bar when the animation it listens to ends. The event value given at construction
 * is kept in a field.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissEndListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;
	public final int event;

	public SnackbarDismissEndListener(BaseTransientBottomBar bar, int event) {
		super();
		this.bar = bar;
		this.event = event;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		bar.f();
	}
}
