/*
 * Calls g on the bar once the animation it is attached to ends.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarShowEndListener extends AnimatorListenerAdapter {
	public final BaseTransientBottomBar bar;

	public SnackbarShowEndListener(BaseTransientBottomBar bar) {
		super();
		this.bar = bar;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		bar.g();
	}
}
