// Stand-in for media3's CacheWriter: with no media player here, caching reads nothing.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSpec;

public final class CacheWriter {
    public CacheWriter(CacheDataSource dataSource, DataSpec dataSpec, byte[] temporaryBuffer, Object progressListener) {
    }

    public void cache() {
    }
}
