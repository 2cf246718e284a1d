/*
 * Stores the fully qualified class name used as the BindsModule lazy key, next to a static field
 * typed with the view model class.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit;

public final class AddressBookEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddressBookEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit.AddressBookEditViewModel";
}
