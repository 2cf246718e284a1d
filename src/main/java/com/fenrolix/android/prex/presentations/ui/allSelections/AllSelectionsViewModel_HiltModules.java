/*
 * Declares two Dagger modules keyed by the AllSelectionsViewModel class. BindsModule puts the view
 * model itself into a map of ViewModel, and KeyModule maps the same key to true.
 */
package com.fenrolix.android.prex.presentations.ui.allSelections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllSelectionsViewModel_HiltModules {
  private AllSelectionsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model is bound directly because building it needs no caller arguments.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AllSelectionsViewModel.class)
    public abstract ViewModel binds(AllSelectionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllSelectionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
