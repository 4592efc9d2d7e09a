// Stand-in for Checkout's ActivityCheckout: no purchase flow ever completes.
package i.a.a.a;

import android.content.Intent;

public class a_2 extends m {
    a_2() {
    }

    // onActivityResult: no purchase result is ever pending
    public boolean p(int requestCode, int resultCode, Intent data) {
        return false;
    }

    // startPurchaseFlow: there is no store, so the listener never hears of a purchase
    public void r(String product, String sku, String payload, r<f0> listener) {
    }
}
