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
 * Stateless route. The private constructor keeps INSTANCE as its only instance.
 */
@SerializableType
public final class Profile {
    public static final int $stable = 0;
    public static final Profile INSTANCE = new Profile();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(26));

    private Profile() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded data refers to this route by that
        // string.
        return new ObjectSerializer("com.briroza.share.app.routes.Profile", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Creates a new serializer on each call, while serializer() reuses the lazily cached one.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
