/*
 * Fills the cache with ten entries, uses key 0 through get, then adds an eleventh entry. The
 * listener must hear of exactly one eviction, key 1 with its value, while ten entries remain and
 * key 0 is kept.
 */
package com.garvadex.games.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LruCacheTest {

    @Test
    public void keepsTenAndEvictsTheLeastRecentlyUsed() {
        LruCache cache = new LruCache();
        List<Object> evicted = new ArrayList<>();
        cache.setListener((key, data) -> evicted.add(key + "=" + data));
        for (int i = 0; i < 10; i++) {
            cache.put(i, "v" + i);
        }
        // get counts as use: 0 becomes the most recent, so 1 is the eldest.
        assertEquals("v0", cache.get(0));
        cache.put(10, "v10");

        assertEquals(List.of("1=v1"), evicted);
        assertEquals(10, cache.values().size());
        assertNull(cache.get(1));
        assertEquals("v0", cache.get(0));
    }
}
