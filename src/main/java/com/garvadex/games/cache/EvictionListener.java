/*
 * Callback told the key and value of each entry an LruCache evicts.
 */
package com.garvadex.games.cache;

public interface EvictionListener {
    void onEvicted(Object key, Object data);
}
