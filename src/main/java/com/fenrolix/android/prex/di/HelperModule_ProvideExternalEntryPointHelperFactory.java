/*
 * Provides an ExternalEntryPointHelper that needs no dependencies, so every create() call shares
 * one stateless factory instance.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.helpers.ExternalEntryPointHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperModule_ProvideExternalEntryPointHelperFactory implements Factory<ExternalEntryPointHelper> {
  @Override
  public ExternalEntryPointHelper get() {
    return provideExternalEntryPointHelper();
  }

  public static HelperModule_ProvideExternalEntryPointHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalEntryPointHelper provideExternalEntryPointHelper() {
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideExternalEntryPointHelper());
  }

  /**
   * Holder class: the JVM initializes INSTANCE on first access to InstanceHolder, which defers
   * creating the factory until create() first runs.
   */
  static final class InstanceHolder {
    static final HelperModule_ProvideExternalEntryPointHelperFactory INSTANCE = new HelperModule_ProvideExternalEntryPointHelperFactory();

    private InstanceHolder() {}
  }
}
