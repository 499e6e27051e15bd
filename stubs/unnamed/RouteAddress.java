// Stand-in for OkHttp's Address (its url).
package unnamed;

import okhttp3.HttpUrl;

public class RouteAddress {
    public HttpUrl url;
}
