package com.garvadex.games.cache;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruMap extends LinkedHashMap {
    private final int maxSize;
    final LruCache cache;

    LruMap(LruCache cache) {
        // Access order (true) moves an entry to the end on get and put, so the eldest is the least
        // recently used.
        super(11, 0.75f, true);
        this.cache = cache;
        maxSize = 10;
    }

    // Drops the least recently accessed entry once more than maxSize are held, telling the listener first.
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after insertion, so size briefly reaches 11 before dropping back to 10.
        boolean removeEntry = this.size() > maxSize;

        if (!removeEntry) {
            return false;
        }

        if (cache.listener != null) {
            cache.listener.onEvicted(eldest.getKey(), eldest.getValue());
        }

        return true;
    }
}
