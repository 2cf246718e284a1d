/*
 * Supplies the TfaReducer built by ReducerModule to the dependency graph. The factory needs no
 * inputs and keeps no state, so one shared factory serves every caller, and each get() asks the
 * module again.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.tfa.TfaReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideTfaReducerFactory implements Factory<TfaReducer> {
  @Override
  public final TfaReducer get() {
    return provideTfaReducer();
  }

  public static ReducerModule_ProvideTfaReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TfaReducer provideTfaReducer() {
    // If the module method returns null, this throws a NullPointerException here instead of
    // passing the null on to the injection site.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideTfaReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideTfaReducerFactory INSTANCE = new ReducerModule_ProvideTfaReducerFactory();

    private InstanceHolder() {}
  }
}
