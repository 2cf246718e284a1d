/*
 * Serves KeyModule's true value as a Factory of Boolean, and create hands back one shared
 * instance.
 */
package com.fenrolix.android.prex.presentations.ui.auth.sso;

import dagger.internal.Factory;

public final class GoogleSSOSignUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static GoogleSSOSignUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GoogleSSOSignUpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holding INSTANCE in a nested class defers building it until create first reads the field, and
   * class initialization runs that build only once.
   */
  static final class InstanceHolder {
    static final GoogleSSOSignUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GoogleSSOSignUpViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
