/*
 * Runs a callable, stores its result in the mapper's target field, then counts down the latch held
 * in the mapper's extra field so a thread waiting on it can go on.
 */
package app.social;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import app.core.DefaultCallable;

final public class LatchedCallable implements Callable {
    final public EntityMapper mapper;
    final public Callable callable;

    @Override final public Object call() throws Exception {
        Intrinsics.checkNotNullParameter(LatchedCallable.this.mapper, "this$0");
        Intrinsics.checkNotNullParameter(LatchedCallable.this.callable, "$callable");
        try {
            LatchedCallable.this.mapper.target = LatchedCallable.this.callable.call();
        } finally {
            final CountDownLatch latch;
            if ((latch = (CountDownLatch) LatchedCallable.this.mapper.extra) != null) {
                latch.countDown();
            }
        }
        // The result is passed on through mapper.target only; call itself always returns null.
        return null;
    }

    public LatchedCallable(final EntityMapper mapper) {
        super();
        // The callable is always DefaultCallable.INSTANCE; only the mapper comes from the caller.
        this.callable = DefaultCallable.INSTANCE;
        this.mapper = mapper;
    }
}
