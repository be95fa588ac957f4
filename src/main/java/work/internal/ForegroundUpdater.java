/*
 * Promotes a running worker to a foreground service. updateForeground returns a future at once and
 * queues the real work on the serial executor's task thread. That job looks up the work spec by
 * id, hands the foreground info to the processor, then starts the system foreground service with
 * an intent built from the same id and info. A missing or finished work spec, like any other
 * failure in the job, completes the future exceptionally, and a future cancelled before the job
 * runs skips the promotion.
 */
package work.internal;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import work.ForegroundInfo;
import work.ForegroundNotifier;
import work.Logger;
import work.WorkSpec;

import processor.ForegroundProcessorImpl;

import foreground.ForegroundProcessor;

import workspec.WorkSpecDao;
import workspec.WorkSpecDaoImpl;

import futures.AbstractFuture;
import futures.SettableFuture;

import executor.SerialExecutor;
import executor.TaskExecutor;

import concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Responsible for updating and displaying notifications for workers requesting a promotion to
 * foreground service.
 */
public final class ForegroundUpdater implements ForegroundNotifier {

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final TaskExecutor workTaskExecutor;
    public final ForegroundProcessor foregroundProcessor;
    public final WorkSpecDao workSpecDao;

    public ForegroundUpdater(
            WorkDatabase workDatabase,
            ForegroundProcessor foregroundProcessor,
            TaskExecutor workTaskExecutor) {

        this.foregroundProcessor = foregroundProcessor;
        this.workTaskExecutor = workTaskExecutor;
        // The DAO is taken from the database once and reused for every update.
        workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public final ListenableFuture<Void> updateForeground(
            final Context context,
            final UUID id,
            final ForegroundInfo foregroundInfo) {

        final SettableFuture<Void> future = new SettableFuture<>();
        ((SerialExecutor) workTaskExecutor).executeOnTaskThread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skip the promotion if the future was cancelled by the call site
                            if (!(future.value instanceof AbstractFuture.Cancellation)) {
                                String workSpecId = id.toString();
                                WorkSpec workSpec =
                                        ((WorkSpecDaoImpl) workSpecDao).getWorkSpec(workSpecId);
                                // A worker whose spec is gone or already finished can no longer be
                                // promoted, so the thrown exception is caught below and fails the
                                // future.
                                if (workSpec == null || workSpec.isFinished()) {
                                    throw new IllegalStateException(
                                            "Calls to setForegroundAsync() must complete before a "
                                                    + "ListenableWorker signals completion of work by "
                                                    + "returning an instance of Result.");
                                }

                                // Promote the worker to foreground
                                ((ForegroundProcessorImpl) foregroundProcessor)
                                        .setForeground(workSpecId, foregroundInfo);

                                // The intent is built from the same id and foreground info just
                                // given to the processor.
                                Intent intent =
                                        SystemForegroundDispatcher.a(
                                                context, workSpecId, foregroundInfo);
                                context.startService(intent);
                            }

                            // The future completes with null after a successful promotion and also
                            // when the promotion was skipped.
                            future.set(null);
                        } catch (Throwable throwable) {
                            future.setException(throwable);
                        }
                    }
                });

        // Returned before the queued job has run, so callers must wait on the future to learn the
        // outcome.
        return future;
    }
}
