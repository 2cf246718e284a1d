/*
 * Registers the TFA view model under its class key in two maps. One map takes the view model as a
 * ViewModel, and the other takes a true flag.
 */
package com.fenrolix.android.prex.presentations.ui.tfa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TfaViewModel_HiltModules {
  private TfaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method has no body. It maps the injected TfaViewModel to the ViewModel type under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TfaViewModel.class)
    public abstract ViewModel binds(TfaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TfaViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
