package com.cyrabex.essential.ui.anim;

/**
 * List rows slide in from the right when added and out to the right when removed.
 */
public class SlideInRightAnimator extends jp.wasabeef.recyclerview.animators.SlideInRightAnimator {
}
