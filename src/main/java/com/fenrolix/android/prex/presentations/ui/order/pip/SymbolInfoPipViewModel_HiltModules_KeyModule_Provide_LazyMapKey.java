/*
 * Records the fully qualified SymbolInfoPipViewModel class name as the string key for the
 * KeyModule map entry, plus a static field typed with that class.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SymbolInfoPipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenrolix.android.prex.presentations.ui.order.pip.SymbolInfoPipViewModel";

  static SymbolInfoPipViewModel keepFieldType;
}
