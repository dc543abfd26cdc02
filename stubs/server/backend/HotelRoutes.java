/* Backend stand-in: the routes of the app's hotel screens (see BackendServer). */
package backend;

final class HotelRoutes {
    private HotelRoutes() {
    }

    static void register(BackendServer.Routes r) {
    }
}
