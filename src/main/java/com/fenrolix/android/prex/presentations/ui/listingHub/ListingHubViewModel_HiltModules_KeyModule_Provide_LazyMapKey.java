/*
 * Stores ListingHubViewModel's fully qualified name as the string key for the KeyModule map entry.
 */
package com.fenrolix.android.prex.presentations.ui.listingHub;

public final class ListingHubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ListingHubViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.listingHub.ListingHubViewModel";
}
