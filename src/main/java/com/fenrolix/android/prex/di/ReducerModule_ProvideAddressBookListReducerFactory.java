/*
 * Gives Dagger the AddressBookListReducer built by ReducerModule.INSTANCE, wrapping the module
 * call in a field-free Factory that create hands out as one shared object.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list.AddressBookListReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideAddressBookListReducerFactory implements Factory<AddressBookListReducer> {
  @Override
  public AddressBookListReducer get() {
    return provideAddressBookListReducer();
  }

  public static ReducerModule_ProvideAddressBookListReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressBookListReducer provideAddressBookListReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideAddressBookListReducer());
  }

  /**
   * Initialisation-on-demand holder: the JVM creates INSTANCE only when create first reads it, and
   * class initialisation runs once.
   */
  static final class InstanceHolder {
    static final ReducerModule_ProvideAddressBookListReducerFactory INSTANCE = new ReducerModule_ProvideAddressBookListReducerFactory();

    private InstanceHolder() {}
  }
}
