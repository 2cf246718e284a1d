/*
 * Pairs the view model's fully qualified class name, which is the lazy key of BindsModule's entry,
 * with a field of that type.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea;

public final class TradingIdeaFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TradingIdeaFeedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.tradingIdea.TradingIdeaFeedViewModel";
}
