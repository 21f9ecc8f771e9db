/*
 * Creates a new ProgressBarManager on each get call through its no-argument constructor. The
 * factory itself is one shared instance, which create returns.
 */
package com.briroza.share.app.utils;

import dagger.internal.Factory;

public final class ProgressBarManager_Factory implements Factory<ProgressBarManager> {
  @Override
  public ProgressBarManager get() {
    return newInstance();
  }

  public static ProgressBarManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressBarManager newInstance() {
    return new ProgressBarManager();
  }

  private static final class InstanceHolder {
    static final ProgressBarManager_Factory INSTANCE = new ProgressBarManager_Factory();
  }
}
