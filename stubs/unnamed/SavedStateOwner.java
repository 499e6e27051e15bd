// Stand-in for androidx.savedstate's SavedStateRegistryOwner.
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
}
