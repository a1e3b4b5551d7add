package rxhttp.wrapper.cahce;

/**
 * Stand-in for RxHttp's cache modes (the library is not served; the package name is the
 * library's own spelling). The app uses one mode.
 */
public enum CacheMode {
    /** Ask the network first; when that fails, answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
