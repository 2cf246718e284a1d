/*
 * Supplies the Boolean value that KeyModule.provide contributes for OAuthViewModel, calling that
 * method on each get. create returns a single shared instance, since the factory keeps no state.
 */
package com.fenrolix.android.prex.presentations.ui.auth.oauth;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static OAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OAuthViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    /**
     * Created during InstanceHolder initialization, which first happens when create runs.
     */
    static final OAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OAuthViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
