/*
 * Declares two Dagger modules that key multibound maps by the AddPositionViewModel class.
 * BindsModule maps that key to AddPositionViewModel.Factory, typed as Object, and KeyModule maps
 * the same key to true.
 */
package com.fenrolix.android.prex.presentations.ui.addposition;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddPositionViewModel_HiltModules {
  private AddPositionViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the key to the factory rather than to a view model, because the view model needs
     * arguments known only at the call site.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddPositionViewModel.class)
    public abstract Object bind(AddPositionViewModel.Factory f);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddPositionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
