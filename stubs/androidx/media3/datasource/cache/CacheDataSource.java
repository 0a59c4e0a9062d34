// Stand-in for media3's CacheDataSource: a data source reading through a cache.
package androidx.media3.datasource.cache;

public final class CacheDataSource {
}
