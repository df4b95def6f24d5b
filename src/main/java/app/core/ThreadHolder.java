/*
 * Event loop whose getThread reports the thread supplied at construction instead of one of its
 * own.
 */
package app.core;

import kotlinx.coroutines.EventLoopImplBase;

public final class ThreadHolder extends EventLoopImplBase {
   private final Thread thread;

   public ThreadHolder(Thread thread) {
      this.thread = thread;
   }

   @Override
   public Thread getThread() {
      // kotlinx.coroutines wakes this thread when new work is queued, so it must be the thread
      // that runs the loop.
      return this.thread;
   }
}
