/*
 * Holds the work database and task executor used for progress reporting; the constructor only
 * stores the two references.
 */
package work.internal;

import androidx.work.impl.WorkDatabase;

import work.Logger;
import work.ProgressReporter;

import executor.TaskExecutor;

/**
 * Updates progress information for WorkSpecs.
 */
public final class ProgressUpdater implements ProgressReporter {

    /**
     * Computed once, when the class is loaded.
     */
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public final TaskExecutor taskExecutor;

    public final WorkDatabase workDatabase;

    public ProgressUpdater(
            WorkDatabase database,
            TaskExecutor taskExecutor) {

        this.workDatabase = database;
        this.taskExecutor = taskExecutor;
    }
}
