/*
 * Makes the BidSparksReducer from ReducerModule.INSTANCE injectable; create hands out one
 * stateless factory whose get calls the static provider.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.android.domain.domain.bidSparks.BidSparksReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideBidSparksReducerFactory implements Factory<BidSparksReducer> {
  @Override
  public BidSparksReducer get() {
    return provideBidSparksReducer();
  }

  public static ReducerModule_ProvideBidSparksReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BidSparksReducer provideBidSparksReducer() {
    // Every call asks the module anew and passes the result through checkNotNullFromProvides,
    // which throws a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideBidSparksReducer());
  }

  static final class InstanceHolder {
    static final ReducerModule_ProvideBidSparksReducerFactory INSTANCE = new ReducerModule_ProvideBidSparksReducerFactory();

    private InstanceHolder() {}
  }
}
