/*
 * Holds the view model's fully qualified name as the lazy key for the binds entry, with a field
 * that keeps the class referenced.
 */
package com.fenrolix.android.prex.presentations.ui.test.chartAllSocket;

public final class TestChartAllSocketViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.test.chartAllSocket.TestChartAllSocketViewModel";

  static TestChartAllSocketViewModel keepFieldType;
}
