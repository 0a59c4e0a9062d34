// Stand-in for Google Places SDK's PlacesClient (not served): the app only keeps the instance.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
