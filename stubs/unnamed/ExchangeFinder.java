// Stand-in for OkHttp's ExchangeFinder.
package unnamed;

public interface ExchangeFinder {
    Connection find();

    RoutePlanner getClient();
}
