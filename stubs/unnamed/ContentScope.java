// Stand-in for an unidentified library receiver type of a no-op TypeConverter lambda.
package unnamed;

public interface ContentScope {
}
