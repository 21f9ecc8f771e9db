package com.briroza.share.app.routes;

import app.loader.PainterLoader;

import app.coroutine.LazyValue;
import app.coroutine.ProfileFlowKeys;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import actions.RouteProvider;

import app.task.SerializableType;

import app.serialization.ObjectSerializer;

/**
 * Stateless route. INSTANCE is the only instance because the constructor is private.
 */
@SerializableType
public final class WatchAds {
    public static final int $stable = 0;
    public static final WatchAds INSTANCE = new WatchAds();
    private static final LazyValue $cachedSerializer$delegate = PainterLoader.lazy(ProfileFlowKeys.PUBLICATION, new RouteProvider(2));

    private WatchAds() {}

    private static final KSerializer _init_$_anonymous_() {
        // The serial name is the full class name. Changing it changes how encoded data refers to
        // this route.
        return new ObjectSerializer("com.briroza.share.app.routes.WatchAds", INSTANCE, new Annotation[0]);
    }

    public static KSerializer createSerializer() {
        // Returns a fresh serializer every call. serializer() gives the lazily cached one.
        return _init_$_anonymous_();
    }

    private final KSerializer get$cachedSerializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    public final KSerializer serializer() {
        return get$cachedSerializer();
    }
}
