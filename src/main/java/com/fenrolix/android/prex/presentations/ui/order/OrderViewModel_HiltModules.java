/*
 * Registers OrderViewModel in two Dagger multibinding maps, both keyed lazily by class name.
 * KeyModule adds a constant true marker, and BindsModule maps the same key to the injected view
 * model typed as ViewModel.
 */
package com.fenrolix.android.prex.presentations.ui.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OrderViewModel.class)
    public abstract ViewModel binds(OrderViewModel vm);
  }
}
