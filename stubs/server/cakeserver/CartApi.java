/*
 * Part of the cake shop server stand-in (stubs/server, tests only; replaces the shop's own server):
 * the cart. The cart of a logged-in user is State.User.cart (lines per SKU item code); a request
 * without a known loginToken has no cart.
 */
package cakeserver;

import static cakeserver.StubServer.obj;
import static cakeserver.StubServer.ok;

public class CartApi implements StubServer.Group {

    @Override
    public void register(StubServer server) {
        server.on("appcake/TradeCake/CartNumV001", this::cartNum);
    }

    /** The cart of the request's user, or null when not logged in. */
    static State.Cart cartOf(Call call) {
        return call.user == null ? null : call.user.cart;
    }

    /** ShopCarNumBean: pieces in the user's cart; 0 when not logged in. */
    private Object cartNum(Call call) {
        State.Cart cart = cartOf(call);
        return ok(obj("CartNum", cart == null ? 0 : cart.count()));
    }
}
