/*
 * Names the view model class as the lazy key of KeyModule's flag entry, next to a field of that
 * type.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea;

public final class TradingIdeaFeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TradingIdeaFeedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.tradingIdea.TradingIdeaFeedViewModel";
}
