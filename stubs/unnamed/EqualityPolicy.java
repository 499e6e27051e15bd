// Stand-in for Compose runtime's SnapshotMutationPolicy: a marker here (ProxyConnector.equalsByPolicy).
package unnamed;

public interface EqualityPolicy {
}
