/*
 * Static helpers each take a SetMultimap as their first argument and forward the call, with the
 * remaining arguments unchanged, to that multimap's own method of the same name. They return its
 * result typed as a plain Collection.
 */
package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SetMultimap$_CC
{
    public static Collection $default$entries(final SetMultimap setMultimap) {
        return setMultimap.entries();
    }
    
    public static Collection $default$get(@NullableDecl final SetMultimap setMultimap, final Object k) {
        return setMultimap.get(k);
    }
    
    @CanIgnoreReturnValue
    public static Collection $default$removeAll(@NullableDecl final SetMultimap setMultimap, final Object o) {
        return setMultimap.removeAll(o);
    }
    
    @CanIgnoreReturnValue
    public static Collection $default$replaceValues(final SetMultimap setMultimap, final Object k, final Iterable iterable) {
        return setMultimap.replaceValues(k, iterable);
    }
}
