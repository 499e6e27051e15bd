// Stand-in for the library job ProxyTask kind 2 queues (not kotlinx Job): a type only.
package unnamed;

public class Job {
}
