package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class QueueWorkerThread extends Thread {
   @Override
   public final void run() {
      // Interruption is swallowed and the loop starts again; only receiving kh.i ends the thread.
      while (true) {
         try {
            while (true) {
               ReentrantLock lock = kh.j;
               lock.lock();

               kh next;
               try {
                  next = kh.awaitTimeout();
                  // getting the head marker back ends the worker
                  if (next == kh.i) {
                     // kh.i is cleared while the lock is still held.
                     kh.i = null;
                     return;
                  }
               } finally {
                  lock.unlock();
               }

               // j runs outside the lock, so other threads can take the lock meanwhile; null
               // results are skipped.
               if (next != null) {
                  next.j();
               }
            }
         } catch (InterruptedException ignored) {
         }
      }
   }

   public QueueWorkerThread(String name) {
      super(name);
   }
}
