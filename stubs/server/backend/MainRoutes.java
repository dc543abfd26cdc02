/* Backend stand-in: the routes of the app's main screens (see BackendServer). */
package backend;

final class MainRoutes {
    private MainRoutes() {
    }

    static void register(BackendServer.Routes r) {
    }
}
