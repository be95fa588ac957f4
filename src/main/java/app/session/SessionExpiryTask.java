package app.session;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import logger.Logger2;
import logging.DebuggerLogConfig;

public final class SessionExpiryTask implements Runnable {
   public final DebuggerViewModel owner;
   public final int kind;

   @Override
   public final void run() {
      DebuggerViewModel viewModel = owner;
      // kind becomes the log level of the new config.
      int logLevel = kind;
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      try {
         // The last argument is the default-argument mask of the logger call
         Logger2.log(viewModel.sdkInstance.tag, 0, null, null, new UpdateDebuggerExpiryLog(viewModel), 7);
         // The new config expires two hours from now
         long millis = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2L);
         DebuggerLogConfig config = new DebuggerLogConfig(logLevel, true, millis);
         viewModel.dataLiveData.postValue(config);
         // postValue applies later on the main thread, so the new config is saved directly.
         viewModel.repository.dataSource.saveLogConfig(config);
      } catch (Throwable e) {
         // Any failure, including from the save, is logged and swallowed, so run never throws.
         Logger2.log(viewModel.sdkInstance.tag, 1, e, null, new UpdateDebuggerExpiryErrorLog(viewModel), 4);
      }
   }

   public SessionExpiryTask(DebuggerViewModel owner, int kind) {
      this.owner = owner;
      this.kind = kind;
   }
}
