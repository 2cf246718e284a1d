/*
 * Exposes the KeyModule map value as a Dagger Factory: get and provide both forward to
 * KeyModule.provide, so every call yields true. create never builds a new object and returns the
 * single instance in InstanceHolder, which the JVM initialises on first access.
 */
package com.fenrolix.android.prex.presentations.ui.category;

import dagger.internal.Factory;

public final class CategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CategoryDetailViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final CategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
