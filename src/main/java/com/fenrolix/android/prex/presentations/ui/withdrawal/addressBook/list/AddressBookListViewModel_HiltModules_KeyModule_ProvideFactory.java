/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; get and the static provide both
 * delegate to it, so every result is true.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return provide();
  }

  public static AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressBookListViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM builds INSTANCE only when create first touches this holder class, and class
  // initialization makes that thread-safe without locking.
  static final class InstanceHolder {
    static final AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressBookListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
