/*
 * Holds the lazy class key name for the KeyModule entry, plus a field that keeps the view model
 * type referenced.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket;

public final class TestChartAllSocketViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.test.chartAllSocket.TestChartAllSocketViewModel";

  static TestChartAllSocketViewModel keepFieldType;
}
