package com.cyrabex.essential.di;

/**
 * Implemented by hosts that hand a Dagger component to their fragments.
 */
public interface HasComponent<C> {

    C getComponent();
}
