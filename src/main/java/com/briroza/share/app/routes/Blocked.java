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
 * Stateless route. INSTANCE is the only instance because the constructor is private.
 */
@SerializableType
public final class Blocked {
    public static final int $stable = 0;
    public static final Blocked INSTANCE = new Blocked();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(15));

    private Blocked() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name must stay the full class name. Encoded data refers to this route by it.
        return new ObjectSerializer("com.briroza.share.app.routes.Blocked", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds a new serializer per call, unlike serializer(), which reuses the cached one.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
