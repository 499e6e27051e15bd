/*
 * Races connection attempts to produce a single connection. find loops while plans remain,
 * launching a new TCP attempt at once when none is in flight and otherwise at most every 250 ms,
 * and polls a shared result queue for attempts running on task-runner queues. The first attempt
 * whose TCP step succeeds cancels the others, finishes any remaining setup, and returns the
 * connection. A failed attempt's follow-up plan goes to the front of the planner's deferred queue,
 * and its IOException is collected, with later ones suppressed under the first. The finally block
 * in find cancels in-flight attempts on every exit.
 */
package unnamed;

import kotlin.ExceptionsKt;
import okhttp3.internal.Util;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class ConnectionFinder implements ExchangeFinder {
    public final RoutePlanner client;
    public final TaskRunner taskRunner;
    /**
     * Earliest System.nanoTime value at which another attempt may launch while others are in
     * flight; it starts at Long.MIN_VALUE, and the first attempt launches anyway because nothing
     * is in flight yet.
     */
    public long nextTcpConnectAtNanos;
    /**
     * Plans whose TCP connect is running on a task queue; one is removed when its result is taken
     * from connectResults, and all are cleared by cancelInFlightConnects.
     */
    public final CopyOnWriteArrayList connectsInFlight;
    /**
     * Queue of finished connect results that find polls with a timeout.
     */
    public final LinkedBlockingDeque connectResults;

    public ConnectionFinder(RoutePlanner client, TaskRunner taskRunner) {
        this.client = client;
        this.taskRunner = taskRunner;
        this.nextTcpConnectAtNanos = Long.MIN_VALUE;
        this.connectsInFlight = new CopyOnWriteArrayList();
        this.connectResults = new LinkedBlockingDeque();
    }

    /**
     * Cancels every in-flight plan, queues each plan's retry, if it has one, at the back of the
     * planner's deferred plans, and then empties the in-flight list.
     */
    public final void cancelInFlightConnects() {
        CopyOnWriteArrayList inFlight = this.connectsInFlight;
        Iterator it = inFlight.iterator();
        while (it.hasNext()) {
            Plan plan = (Plan) it.next();
            plan.cancel();
            Plan retry = plan.retry();
            if (retry != null) {
                this.client.deferredPlans.addLast(retry);
            }
        }
        inFlight.clear();
    }

    @Override
    public final Connection find() {
        try {
            IOException firstException = null;
            try {
                // Keeps going while attempts are still running or the planner can still produce
                // another plan.
                while (!this.connectsInFlight.isEmpty() || this.client.hasNext(null)) {
                    if (this.client.call.canceled) {
                        throw new IOException("Canceled");
                    }
                    long nanoTime = System.nanoTime();
                    // This becomes zero or negative once the stagger delay since the last launch
                    // has passed.
                    long waitNanos = this.nextTcpConnectAtNanos - nanoTime;
                    ConnectResult result = null;
                    // A new attempt starts at most every 250 ms while others are still running.
                    if (this.connectsInFlight.isEmpty() || waitNanos <= 0) {
                        result = launchTcpConnect();
                        // If the launch returned no immediate result, the poll below waits up to a
                        // full 250 ms for any in-flight result.
                        waitNanos = 250000000L;
                        this.nextTcpConnectAtNanos = nanoTime + 250000000L;
                    }
                    if (result == null) {
                        CopyOnWriteArrayList inFlight = this.connectsInFlight;
                        // Polls only when attempts exist; a timeout yields null and the loop runs
                        // again, which may then launch the next attempt.
                        if (!inFlight.isEmpty() && (result = (ConnectResult) this.connectResults.poll(waitNanos, TimeUnit.NANOSECONDS)) != null) {
                            inFlight.remove(result.plan);
                        } else {
                            result = null;
                        }
                        if (result == null) {
                            continue;
                        }
                    }
                    // No follow-up plan and no error means the TCP step succeeded, so the other
                    // racers are cancelled before the slower TLS step and only this connection is
                    // finished.
                    if (result.nextPlan == null && result.throwable == null) {
                        cancelInFlightConnects();
                        if (!result.plan.isReady()) {
                            result = result.plan.connectTlsEtc();
                        }
                        if (result.nextPlan == null && result.throwable == null) {
                            return result.plan.handleSuccess();
                        }
                    }
                    Throwable throwable = result.throwable;
                    if (throwable != null) {
                        // A failure that is not an IOException ends the search and is rethrown at
                        // once.
                        if (!(throwable instanceof IOException)) {
                            throw throwable;
                        }
                        if (firstException == null) {
                            firstException = (IOException) throwable;
                        } else {
                            ExceptionsKt.addSuppressed(firstException, throwable);
                        }
                        // An unrecoverable error stops trying further routes; the collected
                        // exception is then thrown after the loop.
                        if (throwable instanceof UnrecoverableIOException) {
                            break;
                        }
                    }
                    ConnectPlan nextPlan = result.nextPlan;
                    if (nextPlan != null) {
                        // The follow-up plan goes to the front so it is the next one tried.
                        this.client.deferredPlans.addFirst(nextPlan);
                    }
                }
            } finally {
                cancelInFlightConnects();
            }
            // Reached when the loop ends without a connection; the first collected IOException
            // carries the later ones as suppressed exceptions.
            throw firstException;
        } catch (Throwable thrown) {
            // Passes checked exceptions through unchanged while satisfying the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null when the planner has nothing left. A plan that is already ready, or that failed
     * while planning, yields its result at once; any other plan starts its connect on a new
     * task-runner queue, and null is returned so that find waits on the result queue.
     */
    public final ConnectResult launchTcpConnect() {
        RoutePlanner client = this.client;
        if (client.hasNext(null)) {
            Plan plan;
            try {
                plan = client.plan();
            } catch (Throwable th) {
                plan = new FailedPlan(th);
            }
            if (plan.isReady()) {
                return new ConnectResult(plan, null, 6);
            }
            if (plan instanceof FailedPlan) {
                return ((FailedPlan) plan).result;
            }
            this.connectsInFlight.add(plan);
            // The task name carries the redacted URL of the target address.
            String name = Util.okHttpName + " connect " + client.address.url.redact();
            this.taskRunner.newQueue().schedule(new ConnectTask(name, plan, this), 0L);
        }
        return null;
    }

    @Override
    public final RoutePlanner getClient() {
        return this.client;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
