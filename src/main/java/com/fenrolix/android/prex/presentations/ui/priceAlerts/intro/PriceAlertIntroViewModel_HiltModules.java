/*
 * Registers PriceAlertIntroViewModel in Hilt's view model maps. BindsModule maps the view model's
 * class key to its Factory, typed as Object rather than ViewModel, because the view model needs an
 * entrySource before it can be built. KeyModule maps the same key to true.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.intro;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PriceAlertIntroViewModel_HiltModules {
  private PriceAlertIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PriceAlertIntroViewModel.class)
    public abstract Object bind(PriceAlertIntroViewModel.Factory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PriceAlertIntroViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
