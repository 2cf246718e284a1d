/*
 * Holds the class-key name for the KeyModule map entry, which matches the fully qualified name of
 * PastAuctionDetailPageViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.auction;

public final class PastAuctionDetailPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PastAuctionDetailPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.auction.PastAuctionDetailPageViewModel";
}
