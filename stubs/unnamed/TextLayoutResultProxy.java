// Stand-in for Compose text's TextLayoutResultProxy (its value).
package unnamed;

public class TextLayoutResultProxy {
    public Object value;
}
