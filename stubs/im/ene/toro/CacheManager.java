// Stand-in for Toro's CacheManager: maps player orders to stable keys (kept by the Container for
// its callers).
package im.ene.toro;

public interface CacheManager {
    Object getKeyForOrder(int order);

    Integer getOrderForKey(Object key);
}
