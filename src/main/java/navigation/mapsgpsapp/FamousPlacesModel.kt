/*
 * Holds one place's display name, image drawable resource id and map coordinates.
 */
package navigation.mapsgpsapp

import com.google.android.gms.maps.model.LatLng

class FamousPlacesModel(var name: String, var drawableRes: Int, var latLng: LatLng) {

}
