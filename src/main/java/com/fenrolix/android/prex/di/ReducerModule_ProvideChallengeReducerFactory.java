/*
 * Supplies ChallengeReducer by forwarding get to the static provideChallengeReducer, which calls
 * ReducerModule.INSTANCE.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.challenge.ChallengeReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideChallengeReducerFactory implements Factory<ChallengeReducer> {
  @Override
  public ChallengeReducer get() {
    return provideChallengeReducer();
  }

  /**
   * There are no dependencies to wire, so create takes no arguments and returns the holder-owned
   * factory on every call.
   */
  public static ReducerModule_ProvideChallengeReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeReducer provideChallengeReducer() {
    // If the module returns null, this throws a NullPointerException instead of handing it on.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideChallengeReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideChallengeReducerFactory INSTANCE = new ReducerModule_ProvideChallengeReducerFactory();

    private InstanceHolder() {}
  }
}
