// Stand-in for ActivityResultRegistry.LifecycleContainer: a lifecycle and the observers one key
// added to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleContainer {
    public final LifecycleRegistry lifecycle;
    public final List observers = new ArrayList();

    public LifecycleContainer(LifecycleRegistry lifecycle) {
        this.lifecycle = lifecycle;
    }
}
