/*
 * The shop server's endpoints (part of the shop-server stand-in), one class per area.
 */
package mallserver;

class Routes {

    static void register(ShopServer server, Store store) {
        AccountRoutes.register(server, store);
        UserRoutes.register(server, store);
        CatalogueRoutes.register(server, store);
        CartRoutes.register(server, store);
        ShopRoutes.register(server, store);
        FavoriteRoutes.register(server, store);
        FeedbackRoutes.register(server, store);
        MemberRoutes.register(server, store);
        MoneyRoutes.register(server, store);
        OrderRoutes.register(server, store);
        HaggleRoutes.register(server, store);
    }
}
