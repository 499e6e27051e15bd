// Stand-in for an unidentified library receiver type of a no-op TypeConverter lambda (kind 28).
package unnamed;

public final class Marker {
}
