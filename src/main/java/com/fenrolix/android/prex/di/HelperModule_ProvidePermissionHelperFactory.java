/*
 * Supplies PermissionHelper objects to Dagger. get() takes a GlobalAccessor from the stored
 * provider and passes it through the static helper to
 * HelperModule.INSTANCE.providePermissionHelper. The factory keeps no instance, so each get() call
 * asks the module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.helpers.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvidePermissionHelperFactory implements Factory<PermissionHelper> {
  private final Provider<GlobalAccessor> globalAccessorProvider;

  public HelperModule_ProvidePermissionHelperFactory(Provider<GlobalAccessor> globalAccessorProvider) {
    this.globalAccessorProvider = globalAccessorProvider;
  }

  @Override
  public PermissionHelper get() {
    return providePermissionHelper(globalAccessorProvider.get());
  }

  public static HelperModule_ProvidePermissionHelperFactory create(
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider) {
    // Providers.asDaggerProvider wraps the javax.inject form, so the constructor always receives a
    // dagger.internal.Provider.
    return new HelperModule_ProvidePermissionHelperFactory(Providers.asDaggerProvider(globalAccessorProvider));
  }

  public static HelperModule_ProvidePermissionHelperFactory create(
      Provider<GlobalAccessor> globalAccessorProvider) {
    return new HelperModule_ProvidePermissionHelperFactory(globalAccessorProvider);
  }

  public static PermissionHelper providePermissionHelper(GlobalAccessor globalAccessor) {
    // If the module returns null, this throws a NullPointerException instead of passing null to
    // the caller.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.providePermissionHelper(globalAccessor));
  }
}
