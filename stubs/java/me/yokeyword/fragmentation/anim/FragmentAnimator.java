/*
 * Stand-in for me.yokeyword.fragmentation.anim.FragmentAnimator (Fragmentation, androidx flavour), a library
 * no registry here serves. Own code written from the app's callers: only what they use.
 */
package me.yokeyword.fragmentation.anim;

import androidx.annotation.AnimRes;

/**
 * The four view animations (anim resource ids, 0 = none) used when pages are started and popped.
 */
public class FragmentAnimator {
    @AnimRes
    protected int enter;
    @AnimRes
    protected int exit;
    @AnimRes
    protected int popEnter;
    @AnimRes
    protected int popExit;

    /** No animations. */
    public FragmentAnimator() {
    }

    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
