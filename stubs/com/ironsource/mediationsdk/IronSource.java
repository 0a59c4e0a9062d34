// Stand-in for IronSource (not served here): the SDK only hands it the user id; nothing to send it to here.
package com.ironsource.mediationsdk;

public abstract class IronSource {
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
