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
 * Stateless route. INSTANCE stays the only instance because the constructor is private.
 */
@SerializableType
public final class Signup {
    public static final int $stable = 0;
    public static final Signup INSTANCE = new Signup();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(29));

    private Signup() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded routes are matched against this exact
        // string.
        return new ObjectSerializer("com.briroza.share.app.routes.Signup", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds anew on each call, unlike serializer(), which reuses the cached one.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
