/*
 * Static helpers forward get, removeAll and replaceValues on a SortedSetMultimap to the multimap's
 * own methods, passing the key and values through unchanged. Each operation comes in two forms
 * that make the same call and differ only in declared return type: the plain form returns
 * Collection, and the form ending in _2 returns Set.
 */
package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SortedSetMultimap$_CC
{
    public static Collection $default$get(@NullableDecl final SortedSetMultimap sortedSetMultimap, final Object k) {
        return sortedSetMultimap.get(k);
    }
    
    /**
     * Gives the same result as the Collection-typed get above, typed as Set so callers need no
     * cast.
     */
    public static Set $default$get_2(@NullableDecl final SortedSetMultimap sortedSetMultimap, final Object k) {
        return sortedSetMultimap.get(k);
    }
    
    @CanIgnoreReturnValue
    public static Collection $default$removeAll(@NullableDecl final SortedSetMultimap sortedSetMultimap, final Object o) {
        return sortedSetMultimap.removeAll(o);
    }
    
    @CanIgnoreReturnValue
    public static Set $default$removeAll_2(@NullableDecl final SortedSetMultimap sortedSetMultimap, final Object o) {
        return sortedSetMultimap.removeAll(o);
    }
    
    @CanIgnoreReturnValue
    public static Collection $default$replaceValues(final SortedSetMultimap sortedSetMultimap, final Object k, final Iterable iterable) {
        return sortedSetMultimap.replaceValues(k, iterable);
    }
    
    @CanIgnoreReturnValue
    public static Set $default$replaceValues_2(final SortedSetMultimap sortedSetMultimap, final Object k, final Iterable iterable) {
        return sortedSetMultimap.replaceValues(k, iterable);
    }
}
