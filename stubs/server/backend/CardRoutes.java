/* Backend stand-in: the routes of the app's card screens (see BackendServer). */
package backend;

final class CardRoutes {
    private CardRoutes() {
    }

    static void register(BackendServer.Routes r) {
    }
}
