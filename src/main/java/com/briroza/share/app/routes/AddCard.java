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
 * Stateless route. The private constructor makes INSTANCE the only instance.
 */
@SerializableType
public final class AddCard {
    public static final int $stable = 0;
    public static final AddCard INSTANCE = new AddCard();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(14));

    private AddCard() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded routes are matched by this exact string.
        return new ObjectSerializer("com.briroza.share.app.routes.AddCard", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // A fresh serializer is made on each call. serializer() returns the lazily cached one.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
