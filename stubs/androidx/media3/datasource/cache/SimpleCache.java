// Stand-in for media3's SimpleCache (media3 is not served here): a cache that holds nothing.
package androidx.media3.datasource.cache;

public final class SimpleCache {
}
