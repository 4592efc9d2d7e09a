// Stand-in for Checkout's Billing: in-app billing is supported and nothing is purchased.
// Test-only: f_2.markPurchasedForTest(sku) marks a SKU (e.g. "advert_free") as bought; no app code calls it.
package i.a.a.a;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    static final Set<String> purchased = new HashSet<>();

    public f_2(Context context) {
    }

    /** Test-only: the one way a SKU becomes purchased. */
    public static void markPurchasedForTest(String sku) {
        purchased.add(sku);
    }
}
