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
 * Stateless route with a single instance, kept so by the private constructor.
 */
@SerializableType
public final class HelpCenter {
    public static final int $stable = 0;
    public static final HelpCenter INSTANCE = new HelpCenter();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(22));

    private HelpCenter() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded data names this route by it.
        return new ObjectSerializer("com.briroza.share.app.routes.HelpCenter", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Creates a new serializer per call, unlike serializer(), which returns the cached one.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
