/*
 * Stand-in for the billing service (not rebuilt): records each order and answers unpaid (11);
 * only a test's own call to markPaid marks an order paid, which takePaid then hands on once.
 */
package com.zeus.stub;

import com.zeus.sdk.param.PayParams;

import java.util.ArrayList;
import java.util.List;

public final class StandInBilling {

    private static final List<String> ORDERS = new ArrayList<>();
    private static final List<String> PAID = new ArrayList<>();

    public static synchronized int pay(PayParams order) {
        ORDERS.add(order.getProductId());
        return 11;
    }

    /** For tests only: a recorded order of this product is paid. */
    public static synchronized void markPaid(String productId) {
        if (ORDERS.remove(productId)) {
            PAID.add(productId);
        }
    }

    /** Product ids of the paid orders not yet delivered; each is handed on once. */
    public static synchronized List<String> takePaid() {
        List<String> paid = new ArrayList<>(PAID);
        PAID.clear();
        return paid;
    }
}
