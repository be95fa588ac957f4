package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import j6.g_2;

public final class LifecycleDispatcher implements LifecycleObserver
{
    /**
     * Backed by a WeakHashMap, so an observer that nothing else references can be
     * garbage-collected and leaves the set without an explicit removal.
     */
    public final Set<j6.g_2<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy()
    {
        for (g_2<?> observer : m6.l_2.e(observers))
            observer.onDestroy();
    }

    @Override
    public final void onStart()
    {
        for (g_2<?> observer : m6.l_2.e(observers))
            observer.onStart();
    }

    @Override
    public final void onStop()
    {
        for (g_2<?> observer : m6.l_2.e(observers))
            observer.onStop();
    }
}
