/*
 * Supplies an AuthActionEmitter by calling ApplicationModule.INSTANCE.provideAuthActionEmitter; it
 * needs no inputs of its own.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.domain.auth.AuthActionEmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAuthActionEmitterFactory implements Factory<AuthActionEmitter> {
  @Override
  public AuthActionEmitter get() {
    return provideAuthActionEmitter();
  }

  public static ApplicationModule_ProvideAuthActionEmitterFactory create() {
    // The factory holds no state, so every create() returns the one shared instance.
    return InstanceHolder.INSTANCE;
  }

  public static AuthActionEmitter provideAuthActionEmitter() {
    // A null from the module is turned into a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAuthActionEmitter());
  }

  static final class InstanceHolder {
    static final ApplicationModule_ProvideAuthActionEmitterFactory INSTANCE = new ApplicationModule_ProvideAuthActionEmitterFactory();

    private InstanceHolder() {}
  }
}
