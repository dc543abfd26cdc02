/* Backend stand-in: the routes of the app's order screens (see BackendServer). */
package backend;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(BackendServer.Routes r) {
    }
}
