// Stand-in for androidx.savedstate's SavedStateRegistry (onAttach).
package unnamed;

public interface SavedStateProvider {
    void onAttach();
}
