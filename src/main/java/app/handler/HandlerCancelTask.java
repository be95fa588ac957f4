/*
 * r0_2 implementation whose f removes every pending post of the stored Runnable from the holder's
 * Handler c; Handler.removeCallbacks does nothing if none are queued.
 */
package app.handler;

import android.os.Handler;

import fu.r0_2;

import app.handler.d_2;

public final class HandlerCancelTask implements r0_2 {
  public final Runnable callback;

  public final d_2 holder;

  @Override
  public final void f() {
    d_2 handlerholder = this.holder;
    Runnable runnable = this.callback;
    final d_2 owner = handlerholder;
    Handler handler = owner.c;
    handler.removeCallbacks(runnable);
  }

  public HandlerCancelTask(d_2 handlerholder, Runnable runnable) {
    this.holder = handlerholder;
    this.callback = runnable;
  }
}
