// Stand-in for FairBid (not served here): an impression's payout; the plain stand-in pays 0 USD.
package com.fyber.fairbid.ads;

public class ImpressionData {
    public double getNetPayout() {
        return 0;
    }

    public String getCurrency() {
        return "USD";
    }
}
