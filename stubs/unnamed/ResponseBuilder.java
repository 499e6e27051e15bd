// Stand-in for OkHttp's Response.Builder internals.
package unnamed;

public class ResponseBuilder {
    public Exchange exchange;
}
