/*
 * Runnable that gets an a_2 handler from d_2.a.b for the owner's a, then calls the owner's b with
 * the stored context, token and registeredBy. It makes that call only when the handler's h().a_5
 * and c() are true, the owner's a.b.m.a_5 is false and m_2.s1(token) is false. Any Throwable from
 * this work goes to xf.g_2.a with a c_2$a built on the owner, so it does not escape run.
 */
package app.fcm;

import android.content.Context;

import du.m_2;

import app.fcm.c_2;
import gh.c_2$a;
import app.fcm.d_2;

import hh.a_2;

public final class TokenRegistrationTask implements Runnable {
  public final Context context;
  public final c_2 owner;
  public final String token;
  public final String registeredBy;

  @Override public final void run() {
    final c_2 fcmcontroller = this.owner;
    Object obj = fcmcontroller;
    try {
      a_2 handler = d_2.a.b(this.context, fcmcontroller.a);
      if (handler.a.h().a_5 && !((c_2) (obj)).a.b.m.a_5 && handler.a.c() &&
        !m_2.s1(token) && handler.a.h().a_5) {
        ((c_2) (obj)).b(context, token, registeredBy);
      }

    } catch (Throwable throwable) {
      obj = fcmcontroller.a.d;
      c_2 controller = fcmcontroller;
      xf.g_2.a(((xf.g_2) (obj)), 1, throwable, null, new c_2$a(controller), 4);
    }
  }

  public TokenRegistrationTask(Context context, c_2 fcmcontroller, String token, String registeredBy) {
    owner = fcmcontroller;
    this.token = token;
    this.registeredBy = registeredBy;
    this.context =  context;
  }
}
