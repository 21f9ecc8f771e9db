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
 * Stateless route. The private constructor keeps INSTANCE the only one.
 */
@SerializableType
public final class Home {
    public static final int $stable = 0;
    public static final Home INSTANCE = new Home();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(23));

    private Home() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded data identifies this route by it.
        return new ObjectSerializer("com.briroza.share.app.routes.Home", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds anew each call. serializer() returns the lazily cached instance.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
