/*
 * Gives KeyModule's flag entry its lazy key, the view model's class name, alongside a field of the
 * same class type.
 */
package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents;

public final class EconomicEventsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EconomicEventsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.EconomicEventsViewModel";
}
