// Stand-in for Checkout's Purchase; the stand-in never produces one.
package i.a.a.a;

public class f0 {
}
