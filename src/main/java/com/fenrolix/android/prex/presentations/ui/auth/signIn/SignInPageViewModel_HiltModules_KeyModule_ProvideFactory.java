/*
 * Supplies the Boolean map value that KeyModule.provide contributes for SignInPageViewModel,
 * calling that method on each get. The factory holds no state, so create hands back one shared
 * instance kept in InstanceHolder.
 */
package com.fenrolix.android.prex.presentations.ui.auth.signIn;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SignInPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static SignInPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignInPageViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when this holder class is first initialized, which happens on the first
  // create call; JVM class initialization makes that thread-safe.
  static final class InstanceHolder {
    static final SignInPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInPageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
