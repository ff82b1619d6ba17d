package com.raltenia.cakell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import cakeserver.State;

/** Checkout set-ups on the server, as the cart's 去结算 leaves them, and view look-ups for the checkout tests. */
public abstract class CheckoutTestBase extends ServerTestBase {
    protected static final String MOBILE = "13800000001";
    protected State.User user;

    /** A logged-in user whose cart holds these items (one piece each) and whose checkout is of them. */
    protected State.Checkout checkout(String... itemCodes) {
        returningUser();
        user = loggedIn(MOBILE);
        State.Checkout co = new State.Checkout();
        co.fromCart = true;
        for (String code : itemCodes) {
            user.cart.add(code, 1);
            co.lines.add(new State.OrderLine(code, 1, server.state().catalog.sku(code).Price));
        }
        user.checkout = co;
        return co;
    }

    /** A complete address of the user in a district of the seed (110101 北京东城区, 310101 上海黄浦区). */
    protected State.Address address(String name, String areaCode) {
        State.Address a = new State.Address(server.state().newAddressId());
        a.toName = name;
        a.toMobile = "13900000002";
        a.toState = server.state().catalog.district(areaCode).city().Province;
        a.toCity = a.toState;
        a.toArea = server.state().catalog.district(areaCode).Area;
        a.toAreaCode = areaCode;
        a.toAddress = "幸福路1号";
        user.addresses.add(a);
        return a;
    }

    /** Consignee, delivery tomorrow in slot 1 and purchaser chosen: the checkout can be submitted. */
    protected State.Address ready(State.Checkout co) {
        State.Address a = address("张三", "110101");
        co.addressId = a.addId;
        co.sendDate = LocalDate.now().plusDays(1).toString();
        co.timeId = "1";
        co.purchaserName = "李四";
        co.purchaserMobile = "13700000003";
        return a;
    }

    /** Starts the screen with this intent and lets its first requests answer. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The simple class name of the screen the activity started next, or null. */
    protected static String next(Activity activity) {
        Intent intent = started(activity);
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the condition holds (for work on other threads), at most 5 s. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The row view at this adapter position, laid out if the list has not been yet. */
    protected static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 5000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view under root that shows this text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
