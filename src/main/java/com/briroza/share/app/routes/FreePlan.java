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
 * Stateless route. The private constructor keeps INSTANCE the only instance.
 */
@SerializableType
public final class FreePlan {
    public static final int $stable = 0;
    public static final FreePlan INSTANCE = new FreePlan();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(21));

    private FreePlan() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded routes are identified by this exact
        // string.
        return new ObjectSerializer("com.briroza.share.app.routes.FreePlan", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds a fresh serializer each call. serializer() reuses the one cached on first use.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
