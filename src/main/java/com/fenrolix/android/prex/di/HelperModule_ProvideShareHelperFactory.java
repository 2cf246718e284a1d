/*
 * Supplies ShareHelper objects built from two dependencies, a GlobalAccessor and a
 * PermissionHelper. get() fetches both from their providers and passes them to
 * HelperModule.INSTANCE.provideShareHelper. PermissionHelper is itself a bound type, so building a
 * ShareHelper may first run the PermissionHelper binding. Each get() call repeats the whole path.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.GlobalAccessor;
import com.fenrolix.core.helpers.PermissionHelper;
import com.fenrolix.core.helpers.ShareHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelperModule_ProvideShareHelperFactory implements Factory<ShareHelper> {
  private final Provider<GlobalAccessor> globalAccessorProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public HelperModule_ProvideShareHelperFactory(
      Provider<GlobalAccessor> globalAccessorProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.globalAccessorProvider = globalAccessorProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public ShareHelper get() {
    // Arguments are evaluated left to right, so the GlobalAccessor is fetched before the
    // PermissionHelper. If fetching the GlobalAccessor throws, the PermissionHelper provider is
    // never called.
    return provideShareHelper(globalAccessorProvider.get(), permissionHelperProvider.get());
  }

  public static HelperModule_ProvideShareHelperFactory create(
      javax.inject.Provider<GlobalAccessor> globalAccessorProvider,
      javax.inject.Provider<PermissionHelper> permissionHelperProvider) {
    return new HelperModule_ProvideShareHelperFactory(Providers.asDaggerProvider(globalAccessorProvider), Providers.asDaggerProvider(permissionHelperProvider));
  }

  public static HelperModule_ProvideShareHelperFactory create(
      Provider<GlobalAccessor> globalAccessorProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new HelperModule_ProvideShareHelperFactory(globalAccessorProvider, permissionHelperProvider);
  }

  public static ShareHelper provideShareHelper(GlobalAccessor globalAccessor,
      PermissionHelper permissionHelper) {
    // If the module returns null, this throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HelperModule.INSTANCE.provideShareHelper(globalAccessor, permissionHelper));
  }
}
