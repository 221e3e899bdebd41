/*
 * Carries a target ISupportFragment and a no-dither flag that the one-argument constructor sets to
 * false; only the flag is private, behind a getter.
 */
package com.talsaren.zhenhaowan.util;

import me.yokeyword.fragmentation.ISupportFragment;

public class StartBrotherEvent {
    public ISupportFragment targetFragment;
    private boolean mNoDither;

    public StartBrotherEvent(ISupportFragment targetFragment) {
        this.targetFragment = targetFragment;
        mNoDither=false;
    }

    public StartBrotherEvent(ISupportFragment targetFragment, boolean mNoDither) {
        this.targetFragment = targetFragment;
        this.mNoDither = mNoDither;
    }

    public boolean isNoDither() {
        return mNoDither;
    }
}
