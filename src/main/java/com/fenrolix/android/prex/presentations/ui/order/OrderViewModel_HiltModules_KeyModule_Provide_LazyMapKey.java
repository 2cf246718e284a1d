/*
 * Holds the class-name string that keys KeyModule's lazy map entry, plus an unassigned field of
 * the view-model type.
 */
package com.fenrolix.android.prex.presentations.ui.order;

public final class OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.order.OrderViewModel";

  static OrderViewModel keepFieldType;
}
