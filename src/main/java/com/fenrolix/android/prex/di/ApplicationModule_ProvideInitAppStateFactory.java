/*
 * Supplies the starting prex AppState from ApplicationModule.INSTANCE.provideInitAppState; its
 * type matches the initState input of the store factory.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.prex.AppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInitAppStateFactory implements Factory<AppState> {
  @Override
  public AppState get() {
    return provideInitAppState();
  }

  public static ApplicationModule_ProvideInitAppStateFactory create() {
    // Returns the shared factory; the factory holds no fields, so sharing it is harmless.
    return InstanceHolder.INSTANCE;
  }

  public static AppState provideInitAppState() {
    // A null initial state is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideInitAppState());
  }

  static final class InstanceHolder {
    static final ApplicationModule_ProvideInitAppStateFactory INSTANCE = new ApplicationModule_ProvideInitAppStateFactory();

    private InstanceHolder() {}
  }
}
