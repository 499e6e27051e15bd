// Stand-in for androidx.webkit's WebView host reference.
package unnamed;

public class WebViewHost {
}
