package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class QueueWorkerThread extends Thread {
   @Override
   public final void run() {
      // Interruption is swallowed and the loop starts again; only receiving AsyncTimeoutQueue.head
      // ends the thread.
      while (true) {
         try {
            while (true) {
               ReentrantLock lock = AsyncTimeoutQueue.lock;
               lock.lock();

               AsyncTimeoutQueue next;
               try {
                  next = AsyncTimeoutQueue.awaitTimeout();
                  // getting the head marker back ends the worker
                  if (next == AsyncTimeoutQueue.head) {
                     // AsyncTimeoutQueue.head is cleared while the lock is still held.
                     AsyncTimeoutQueue.head = null;
                     return;
                  }
               } finally {
                  lock.unlock();
               }

               // j runs outside the lock, so other threads can take the lock meanwhile; null
               // results are skipped.
               if (next != null) {
                  next.timedOut();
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
