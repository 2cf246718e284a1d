/*
 * Holds two Dagger modules that register SymbolInfoPipViewModel in maps keyed by its class.
 * BindsModule puts the view model into a map of ViewModel. KeyModule puts true under the same key.
 */
package com.fenrolix.android.prex.presentations.ui.order.pip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class SymbolInfoPipViewModel_HiltModules {
  private SymbolInfoPipViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SymbolInfoPipViewModel.class)
    public abstract ViewModel binds(SymbolInfoPipViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; only the presence of the entry under this key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SymbolInfoPipViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
