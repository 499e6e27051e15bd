// Stand-in for Compose's MutableState.
package unnamed;

public interface MutableState extends ObservableState {
    void setValue(Object value);
}
