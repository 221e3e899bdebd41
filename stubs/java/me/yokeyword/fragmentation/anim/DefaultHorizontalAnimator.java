/*
 * Stand-in for me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator (Fragmentation, androidx flavour),
 * a library no registry here serves. Own code written from the app's callers: only what they use.
 */
package me.yokeyword.fragmentation.anim;

/**
 * The horizontal page animator. The original slides pages in from the right with its own anim
 * resources; this stand-in ships none, so pages switch without a transition animation.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super();
    }
}
