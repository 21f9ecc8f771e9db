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
 * Stateless route with one shared instance, kept unique by the private constructor.
 */
@SerializableType
public final class Congratulation {
    public static final int $stable = 0;
    public static final Congratulation INSTANCE = new Congratulation();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(18));

    private Congratulation() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded routes are matched against this exact
        // string.
        return new ObjectSerializer("com.briroza.share.app.routes.Congratulation", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Returns a new serializer each call. serializer() returns the cached one built on first
        // use.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
