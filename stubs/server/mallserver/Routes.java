/*
 * The shop server's endpoints (part of the shop-server stand-in), one class per area.
 */
package mallserver;

class Routes {

    static void register(ShopServer server, Store store) {
        AccountRoutes.register(server, store);
        MoneyRoutes.register(server, store);
    }
}
