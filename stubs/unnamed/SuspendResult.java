// Stand-in for Compose runtime's ProduceStateScope (its owner).
package unnamed;

public interface SuspendResult {
    Owner getOwner();
}
