/*
 * Provider whose get builds a new RetainedLifecycleImpl each time it is called.
 */
package app.di;

import hilt.RetainedLifecycleImpl;

import inject.Provider;

public final class ComponentBuilderProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
