/*
 * Stores ListingHubViewModel's fully qualified name as the string key for the BindsModule map
 * entry.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub;

public final class ListingHubViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ListingHubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.listingHub.ListingHubViewModel";
}
