package com.briroza.share.app.routes;

import app.loader.PainterLoader;

import app.coroutine.LazyValue;
import app.coroutine.ProfileFlowKeys;

import app.flow.ValueProvider;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import app.task.SerializableType;

import app.serialization.ObjectSerializer;

/**
 * Stateless route with one shared instance. The private constructor blocks any other.
 */
@SerializableType
public final class ManageSubscription {
    public static final int $stable = 0;
    public static final ManageSubscription INSTANCE = new ManageSubscription();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(24));

    private ManageSubscription() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Changing it changes how encoded data names this
        // route.
        return new ObjectSerializer("com.briroza.share.app.routes.ManageSubscription", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Returns a new serializer per call. serializer() reuses the one cached on first use.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
