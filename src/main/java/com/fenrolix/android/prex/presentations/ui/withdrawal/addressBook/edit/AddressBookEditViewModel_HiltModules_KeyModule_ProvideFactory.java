/*
 * Exposes KeyModule's boolean map entry as a Dagger Factory. get() boxes provide(), which
 * delegates to KeyModule.provide() and so yields true.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit;

import dagger.internal.Factory;

public final class AddressBookEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, created lazily by the holder-class idiom on first access to
   * InstanceHolder.
   */
  public static AddressBookEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressBookEditViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    static final AddressBookEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressBookEditViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
