/*
 * Wraps a click listener so that each click runs the wrapped listener first and then calls b(1) on
 * the snackbar.
 */
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionClickListener implements View.OnClickListener {

	public final View.OnClickListener listener;

	public final Snackbar snackbar;

	public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener l) {
		this.snackbar = snackbar;
		this.listener = l;
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
		snackbar.b(1);
	}
}
