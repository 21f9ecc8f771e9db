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
 * Stateless route with one instance, kept unique by the private constructor.
 */
@SerializableType
public final class Referral {
    public static final int $stable = 0;
    public static final Referral INSTANCE = new Referral();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(27));

    private Referral() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded data identifies this route by this
        // string.
        return new ObjectSerializer("com.briroza.share.app.routes.Referral", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds a new serializer per call. serializer() hands out the one cached on first use.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
