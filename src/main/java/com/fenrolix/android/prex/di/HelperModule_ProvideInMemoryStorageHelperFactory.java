package com.fenrolix.android.prex.di;

import com.fenrolix.core.helpers.InMemoryStorageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory for {@link InMemoryStorageHelper}.
 *
 * This class is responsible for providing the {@code InMemoryStorageHelper} to the
 * Dagger dependency graph. It implements the {@link Factory} interface to manage the
 * creation and injection of this dependency.
 */
public final class HelperModule_ProvideInMemoryStorageHelperFactory implements Factory<InMemoryStorageHelper> {
  @Override
  public InMemoryStorageHelper get() {
    // Calls the module on every get(); this factory keeps no instance, so any shared storage has
    // to come from the module or from scoping.
    return provideInMemoryStorageHelper();
  }

  public static HelperModule_ProvideInMemoryStorageHelperFactory create() {
    // Always returns the one holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryStorageHelper provideInMemoryStorageHelper() {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideInMemoryStorageHelper());
  }

  /**
   * The instance is created on first access, and JVM class initialization makes that thread-safe.
   */
  static final class InstanceHolder {
    static final HelperModule_ProvideInMemoryStorageHelperFactory INSTANCE = new HelperModule_ProvideInMemoryStorageHelperFactory();

    private InstanceHolder() {}
  }
}
