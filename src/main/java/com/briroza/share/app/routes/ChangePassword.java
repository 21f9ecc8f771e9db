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
 * Stateless route with a single shared instance. The private constructor prevents others.
 */
@SerializableType
public final class ChangePassword {
    public static final int $stable = 0;
    public static final ChangePassword INSTANCE = new ChangePassword();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(16));

    private ChangePassword() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Changing it changes how encoded data names this
        // route.
        return new ObjectSerializer("com.briroza.share.app.routes.ChangePassword", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Creates a serializer on every call. serializer() hands out the cached one instead.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
