/*
 * Creates AuthEventManager with its no-argument constructor. The factory holds no state, so create
 * returns the single shared instance kept in InstanceHolder.
 */
package com.briroza.share.app.utils;

import dagger.internal.Factory;

public final class AuthEventManager_Factory implements Factory<AuthEventManager> {
  @Override
  public AuthEventManager get() {
    return newInstance();
  }

  public static AuthEventManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthEventManager newInstance() {
    return new AuthEventManager();
  }

  private static final class InstanceHolder {
    static final AuthEventManager_Factory INSTANCE = new AuthEventManager_Factory();
  }
}
