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
 * Stateless route. The private constructor keeps INSTANCE the only one.
 */
@SerializableType
public final class Splash {
    public static final int $stable = 0;
    public static final Splash INSTANCE = new Splash();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new RouteProvider(0));

    private Splash() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded data identifies this route by it.
        return new ObjectSerializer("com.briroza.share.app.routes.Splash", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Creates a serializer on each call. serializer() returns the cached one instead.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
