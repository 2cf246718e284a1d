/*
 * Supplies the BuildType by calling ApplicationModule.INSTANCE.provideBuildType; the result feeds
 * the GlobalEntryPoint factory's buildType input.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.core.data.config.BuildType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBuildTypeFactory implements Factory<BuildType> {
  @Override
  public BuildType get() {
    return provideBuildType();
  }

  public static ApplicationModule_ProvideBuildTypeFactory create() {
    // Shares one stateless factory across all callers.
    return InstanceHolder.INSTANCE;
  }

  public static BuildType provideBuildType() {
    // Rejects a null BuildType with a NullPointerException rather than passing it on.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideBuildType());
  }

  static final class InstanceHolder {
    static final ApplicationModule_ProvideBuildTypeFactory INSTANCE = new ApplicationModule_ProvideBuildTypeFactory();

    private InstanceHolder() {}
  }
}
