/*
 * Least-recently-used cache backed by an access-ordered LruMap holding at most ten entries; each
 * eviction goes to the listener if one is set.
 */
package com.garvadex.games.cache;

import java.util.Collection;
import java.util.Map;

public final class LruCache {
    EvictionListener listener;
    private Map entries = new LruMap(this);

    public final void put(Object key, Object data) {
        entries.put(key, data);
    }

    public final Object get(Object id) {
        return entries.get(id);
    }

    public final Collection values() {
        return entries.values();
    }

    public final void setListener(EvictionListener listener) {
        this.listener = listener;
    }
}
