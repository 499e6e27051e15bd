// Stand-in for the batch type of Loader.loadInto: a type only.
package unnamed;

public class Batch {
}
