/*
 * Feeds the CategoryDetailReducer from ReducerModule.INSTANCE into Dagger through a shared
 * factory; get and the static method both return the module's null-checked result.
 */
package com.fenrolix.android.prex.di;

import com.fenrolix.trade.domain.category.CategoryDetailReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_ProvideCategoryDetailReducerFactory implements Factory<CategoryDetailReducer> {
  @Override
  public CategoryDetailReducer get() {
    return provideCategoryDetailReducer();
  }

  public static ReducerModule_ProvideCategoryDetailReducerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryDetailReducer provideCategoryDetailReducer() {
    return Preconditions.checkNotNullFromProvides(ReducerModule.INSTANCE.provideCategoryDetailReducer());
  }

  /**
   * The nested holder defers creating INSTANCE until create first uses it, and the JVM initialises
   * that field only once.
   */
  static final class InstanceHolder {
    static final ReducerModule_ProvideCategoryDetailReducerFactory INSTANCE = new ReducerModule_ProvideCategoryDetailReducerFactory();

    private InstanceHolder() {}
  }
}
