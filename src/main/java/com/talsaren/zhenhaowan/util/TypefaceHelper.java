/*
 * Caches Typeface objects in two static maps, each guarded by synchronizing on that map, so a name
 * that loads successfully is created only once per map. A failed creation returns null and caches
 * nothing, so the next call tries again.
 */
package com.talsaren.zhenhaowan.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public class TypefaceHelper {

    private static final String TAG = "TypefaceHelper";
    /**
     * 字体库
     */
    private static final SimpleArrayMap<String, Typeface> TYPEFACE_CACHE = new SimpleArrayMap<>();
    private static final SimpleArrayMap<String, Typeface> TYPEFACE_CACHE_ROBOTO = new SimpleArrayMap<>();

    public static Typeface get(String typefaceName) {
        Typeface typeface;
        synchronized (TYPEFACE_CACHE) {
            if (!TYPEFACE_CACHE.containsKey(typefaceName)) {
                try {
                    // Every name maps to the default sans-serif normal typeface; the name serves
                    // only as the cache key.
                    typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
                    TYPEFACE_CACHE.put(typefaceName, typeface);
                } catch (Exception e) {

                    return null;
                }
            }
            return TYPEFACE_CACHE.get(typefaceName);
        }
    }

    public static Typeface getRobbto(Context context, String typefaceName) {
        Typeface typeface;
        synchronized (TYPEFACE_CACHE_ROBOTO) {
            if (!TYPEFACE_CACHE_ROBOTO.containsKey(typefaceName)) {
                try {
                    // typefaceName is an asset path, so a missing or unreadable font file lands in
                    // the catch and returns null.
                    typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
                    TYPEFACE_CACHE_ROBOTO.put(typefaceName, typeface);
                } catch (Exception e) {

                    return null;
                }
            }
            return TYPEFACE_CACHE_ROBOTO.get(typefaceName);
        }
    }
}
