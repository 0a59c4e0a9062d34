package navigation.mapsgpsapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dratara.location.live.earth.map.diriving.direction.weather.voice.navigation";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 73;
    public static final String VERSION_NAME = "1.8.3";
    public static final String WeatherKey = "YOUR_WEATHER_API_KEY";
    public static final String google_maps_key = "YOUR_GOOGLE_MAPS_API_KEY";
}
