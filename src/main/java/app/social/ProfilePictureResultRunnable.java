/*
 * Holds the outcome of a profile picture load (request, exception, success flag and bitmap) so it
 * can be delivered later as a Runnable. When run, it packs them into a ProfilePictureResult for
 * the profile picture view.
 */
package app.social;

import android.graphics.Bitmap;

import com.facebook.login.widget.ProfilePictureView;

import kotlin.jvm.internal.Intrinsics;

final public class ProfilePictureResultRunnable implements Runnable {
    final public ProfilePictureRequest request;
    final public Exception exception;
    final public boolean success;
    final public Bitmap bitmap;
    final public ProfilePictureRequest.Callback callback;

    @Override final public void run() {
        Intrinsics.checkNotNullParameter(this.request, "$request");
        final ProfilePictureResult result = new ProfilePictureResult(this.request, this.exception, this.success, this.bitmap);
        // The callback is cast to ProfilePictureView.b, and its this$0 is passed with the result
        // to ProfilePictureView.a; any other callback type throws ClassCastException.
        ProfilePictureView.a(((ProfilePictureView.b) this.callback).this$0, result);
    }

    public ProfilePictureResultRunnable(final ProfilePictureRequest request, final Exception exception, final boolean success, final Bitmap bitmap, final ProfilePictureRequest.Callback callback) {
        super();
        this.request = request;
        this.exception = exception;
        this.success = success;
        this.bitmap = bitmap;
        this.callback = callback;
    }
}
