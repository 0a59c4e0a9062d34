// Stand-in for Facebook Audience Network's NativeAd: the type only.
package com.facebook.ads;

public class NativeAd {
}
