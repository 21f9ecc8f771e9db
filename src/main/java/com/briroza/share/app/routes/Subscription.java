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
 * Stateless route with one shared instance, kept unique by the private constructor.
 */
@SerializableType
public final class Subscription {
    public static final int $stable = 0;
    public static final Subscription INSTANCE = new Subscription();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new RouteProvider(1));

    private Subscription() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded data names this route by that exact
        // string.
        return new ObjectSerializer("com.briroza.share.app.routes.Subscription", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds a new serializer per call, while serializer() reuses the one cached on first use.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
