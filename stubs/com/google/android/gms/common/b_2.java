// Stand-in for Play services' ConnectionResult as passed to onConnectionFailed; the stand-in client never fails.
package com.google.android.gms.common;

public class b_2 {
}
