/* Backend stand-in: the routes of the app's cashier screens (see BackendServer). */
package backend;

final class CashierRoutes {
    private CashierRoutes() {
    }

    static void register(BackendServer.Routes r) {
    }
}
