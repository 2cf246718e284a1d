/*
 * Declares two Dagger modules keyed by the ConversionViewModel class. BindsModule puts the view
 * model into a map of ViewModel, and KeyModule puts the value true into a map of Boolean under the
 * same class key.
 */
package com.fenrolix.android.prex.presentations.ui.conversion;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversionViewModel_HiltModules {
  private ConversionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is stored under its class key as a ViewModel, so a lookup by class finds it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConversionViewModel.class)
    public abstract ViewModel binds(ConversionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean itself is fixed at true. What the entry records is that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConversionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
