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
public final class EditProfile {
    public static final int $stable = 0;
    public static final EditProfile INSTANCE = new EditProfile();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new ValueProvider(19));

    private EditProfile() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Encoded data names this route by that string.
        return new ObjectSerializer("com.briroza.share.app.routes.EditProfile", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Builds a new serializer per call, while serializer() reuses the lazily cached one.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
