/* Backend stand-in: the routes of the app's account screens (see BackendServer). */
package backend;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer.Routes r) {
    }
}
