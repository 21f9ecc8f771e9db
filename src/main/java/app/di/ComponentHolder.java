/*
 * Holds the SingletonComponent it was built from, plus a provider of RetainedLifecycleImpl objects
 * wrapped by DoubleCheck.provider. Its self field points back to the holder.
 */
package app.di;

import components.GeneratedComponent;

import inject.DoubleCheck;
import inject.Provider;

public final class ComponentHolder implements dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e_2, GeneratedComponent {
    public final ComponentHolder self = this;
    public final SingletonComponent component;
    public final Provider retainedProvider;

    public ComponentHolder(SingletonComponent singletonComponent) {
        component = singletonComponent;
        this.retainedProvider = DoubleCheck.provider(new ComponentBuilderProvider());
    }
}
