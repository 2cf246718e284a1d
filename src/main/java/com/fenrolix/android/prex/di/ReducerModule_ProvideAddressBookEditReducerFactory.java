/*
 * Provides the address-book edit reducer from ReducerModule.INSTANCE through a shared, field-free
 * factory; create().get() and the static provider method make the same call.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit.AddressBookEditReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideAddressBookEditReducerFactory implements Factory<AddressBookEditReducer> {
  @Override
  public AddressBookEditReducer get() {
    return provideAddressBookEditReducer();
  }

  public static ReducerModule_ProvideAddressBookEditReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressBookEditReducer provideAddressBookEditReducer() {
    // checkNotNullFromProvides fails with a NullPointerException if the module returns null, so an
    // injected AddressBookEditReducer is never null.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideAddressBookEditReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideAddressBookEditReducerFactory INSTANCE = new ReducerModule_ProvideAddressBookEditReducerFactory();

    private InstanceHolder() {}
  }
}
