/*
 * Splits a non-empty list of strings into consecutive sublists of at most chunkSize elements, and
 * transform returns them as an untyped object.
 */
package data.chunk;

import java.util.ArrayList;
import java.util.List;

import app.callback.ActionCallback;
import app.helpers.AppHelpers;

/**
 * A {@link ActionCallback} to split up collections.
 */
public final class ChunkSplitter<T> implements ActionCallback
{
    public final int chunkSize;

    /**
     * Creates a new {@link ChunkSplitter} for the given chunk size.
     */
    public ChunkSplitter(final int chunkSize)
    {
        AppHelpers.checkNotNull(chunkSize, null);
        if (chunkSize < 1)
            throw new IllegalArgumentException("Chunk size must be greater than 0!");

        this.chunkSize = chunkSize;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object transform(final Object shards)
    {
        final List<String> toSplit = (List<String>)shards;

        AppHelpers.checkNotNull(toSplit, "Shards must not be null!");
        AppHelpers.checkNoNullElements(toSplit);
        AppHelpers.checkNotEmpty(toSplit);

        List<List<String>> chunks = new ArrayList<>();
        for (int i = 0; i < toSplit.size(); i += chunkSize)
        {
            // For 7 items with chunkSize 3, i runs 0, 3 and 6 and the lengths are 3, 3 and 1, so
            // only the last chunk can be short.
            final int chunkLength = i + chunkSize >= toSplit.size() ? toSplit.size() - i : chunkSize;
            // The chunks are subList views backed by the input list rather than copies.
            chunks.add(toSplit.subList(i, i + chunkLength));
        }

        return chunks;
    }
}
