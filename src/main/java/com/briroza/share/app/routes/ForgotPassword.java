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
 * Stateless route. INSTANCE stays unique because the constructor is private.
 */
@SerializableType
public final class ForgotPassword {
    public static final int $stable = 0;
    public static final ForgotPassword INSTANCE = new ForgotPassword();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(20));

    private ForgotPassword() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Changing it changes how encoded data refers to
        // this route.
        return new ObjectSerializer("com.briroza.share.app.routes.ForgotPassword", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // A new serializer on every call. serializer() gives the cached instance instead.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
