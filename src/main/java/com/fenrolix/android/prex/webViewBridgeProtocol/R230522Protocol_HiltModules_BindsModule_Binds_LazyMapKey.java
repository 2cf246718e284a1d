/*
 * Holds R230522Protocol's fully qualified name as the lazy key string for the binds map entry.
 */
package com.fenrolix.android.prex.webViewBridgeProtocol;

public final class R230522Protocol_HiltModules_BindsModule_Binds_LazyMapKey {
  static R230522Protocol keepFieldType;

  public static String lazyClassKeyName = "com.fenrolix.android.prex.webViewBridgeProtocol.R230522Protocol";
}
