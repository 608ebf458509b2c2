// Stand-in for the app's backend (not to be had): one endpoint of the local test server.
package server;

/** One endpoint. The return value becomes the envelope's "result" (JsonElement, Map/List/bean, or null). */
public interface Route {
    Object handle(Req req) throws ApiError;
}
