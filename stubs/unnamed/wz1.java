// Stand-in for Compose text's TextLayoutResultProxy (a = value).
package unnamed;

public class wz1 {
    public Object a;
}
