/*
 * Callback contract with begin, finish and cancel notifications, none taking arguments.
 */
package unnamed;

public interface LifecycleListener {
   void begin();

   void finish();

   void cancel();
}
