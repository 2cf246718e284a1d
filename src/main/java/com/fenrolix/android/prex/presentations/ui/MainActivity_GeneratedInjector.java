/*
 * Declares a single entry point that fills an existing MainActivity's injected fields.
 */
package com.fenrolix.android.prex.presentations.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
