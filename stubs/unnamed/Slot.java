// Stand-in for a Compose runtime slot.
package unnamed;

public class Slot {
}
