/*
 * Holds the class name that serves as the lazy key for BindsModule's map entry, plus a field typed
 * as that view model.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents;

public final class EconomicEventsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EconomicEventsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.EconomicEventsViewModel";
}
