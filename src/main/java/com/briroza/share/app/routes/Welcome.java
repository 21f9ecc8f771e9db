package com.briroza.share.app.routes;

import app.loader.PainterLoader;

import app.coroutine.LazyValue;
import app.coroutine.ProfileFlowKeys;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import actions.RouteProvider;

import app.task.SerializableType;

import app.serialization.ObjectSerializer;

/**
 * Stateless route. The private constructor keeps INSTANCE as its only instance.
 */
@SerializableType
public final class Welcome {
    public static final int $stable = 0;
    public static final Welcome INSTANCE = new Welcome();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new RouteProvider(3));

    private Welcome() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded routes are identified by this exact
        // string.
        return new ObjectSerializer("com.briroza.share.app.routes.Welcome", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds a new serializer on each call. serializer() reuses the cached instance instead.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
