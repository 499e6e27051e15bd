// Stand-in for material3's pull-to-refresh state as IndicatorBox takes it.
package unnamed;

public class PullToRefreshState {
}
