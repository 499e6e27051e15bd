// Stand-in for androidx.activity's back callback.
package unnamed;

public class BackHandler {
}
