// Stand-in for Checkout's Inventory: in-app products are supported; a SKU is purchased only if a test marked it.
package i.a.a.a;

public class w {
    // Request
    public static class d_2 {
        // create
        public static d_2 b() {
            return new d_2();
        }

        // loadAllPurchases
        public d_2 d() {
            return this;
        }
    }

    // Callback: onLoaded
    public interface a_2 {
        void a(c_2 products);
    }

    // Products
    public static class c_2 {
        c_2() {
        }

        // get(productType)
        public b_2 e(String productType) {
            return new b_2("inapp".equals(productType));
        }
    }

    // Product
    public static class b_2 {
        // supported
        public final boolean b;

        b_2(boolean supported) {
            this.b = supported;
        }

        // isPurchased
        public boolean c(String sku) {
            return b && f_2.purchased.contains(sku);
        }
    }
}
