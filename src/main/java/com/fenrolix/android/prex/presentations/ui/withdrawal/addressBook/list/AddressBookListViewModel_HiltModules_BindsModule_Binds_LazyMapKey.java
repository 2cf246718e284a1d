/*
 * Supplies, as a plain string, the fully qualified class name that keys the BindsModule entry for
 * AddressBookListViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list;

public final class AddressBookListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static AddressBookListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list.AddressBookListViewModel";
}
