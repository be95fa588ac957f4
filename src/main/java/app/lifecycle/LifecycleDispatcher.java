/*
 * Forwards start, stop and destroy events to each Glide Target in observers. The set is backed by
 * a WeakHashMap, so entries held nowhere else can be collected without explicit removal.
 */
package app.lifecycle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.target.Target;

public final class LifecycleDispatcher implements LifecycleObserver
{
    public final Set<Target<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy()
    {
        // Iterating a snapshot lets a target change the set during its callback without breaking
        // the loop.
        for (Target<?> observer : com.bumptech.glide.util.Util.getSnapshot(observers))
            observer.onDestroy();
    }

    @Override
    public final void onStart()
    {
        for (Target<?> observer : com.bumptech.glide.util.Util.getSnapshot(observers))
            observer.onStart();
    }

    @Override
    public final void onStop()
    {
        for (Target<?> observer : com.bumptech.glide.util.Util.getSnapshot(observers))
            observer.onStop();
    }
}
