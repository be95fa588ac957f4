/*
 * Routes a dialog cancel event to one of two owners by kind, so one listener class serves both a
 * web dialog and a bottom sheet fragment.
 */
package app.social;

import android.content.DialogInterface;

import app.bottomsheet.BaseBottomSheetDialogFragment;

import com.facebook.internal.WebDialog;

import kotlin.jvm.internal.Intrinsics;

final public class CancelListener implements DialogInterface.OnCancelListener {
    final public int kind;
    final public Object owner;

    // kind 0 cancels a web dialog, anything else dismisses a bottom sheet
    @Override final public void onCancel(final DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // With kind 0 the owner must be a WebDialog; any other owner type throws
                // ClassCastException when the cancel arrives.
                final WebDialog dialog = (WebDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
            default:
                // Every kind other than 0, negatives included, treats the owner as a bottom sheet
                // fragment and dismisses it.
                final BaseBottomSheetDialogFragment dialog2 = (BaseBottomSheetDialogFragment) this.owner;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                dialog2.dismiss();
        }
    }

    public CancelListener(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
