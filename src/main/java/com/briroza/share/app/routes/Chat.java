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
public final class Chat {
    public static final int $stable = 0;
    public static final Chat INSTANCE = new Chat();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(17));

    private Chat() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded data identifies this route by it.
        return new ObjectSerializer("com.briroza.share.app.routes.Chat", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds anew on each call. serializer() reuses the lazily cached instance.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
