/*
 * Supplies the Boolean entry of the key map for EditUserProfileViewModel as a shared Factory whose
 * get() forwards to KeyModule.provide(), which returns true.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit;

import dagger.internal.Factory;

public final class EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance. The JVM initializes the holder class on first use, which creates
   * INSTANCE once and does so thread-safely.
   */
  public static EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditUserProfileViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
