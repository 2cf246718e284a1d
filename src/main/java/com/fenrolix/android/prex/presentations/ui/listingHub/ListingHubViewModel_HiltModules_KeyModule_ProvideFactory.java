/*
 * Supplies the constant true that KeyModule contributes for ListingHubViewModel. get() boxes the
 * result of provide(), which delegates to KeyModule.provide(). create() hands out one shared
 * instance because the factory holds no state.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ListingHubViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ListingHubViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ListingHubViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes INSTANCE once, on the first create() call, so all callers get the same
  // object.
  static final class InstanceHolder {
    static final ListingHubViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListingHubViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
