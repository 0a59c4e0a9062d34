// Stand-in for FairBid (Fyber; not served here): the SDK only checks that this class is on the class path.
package com.fyber;

public final class FairBid {
}
