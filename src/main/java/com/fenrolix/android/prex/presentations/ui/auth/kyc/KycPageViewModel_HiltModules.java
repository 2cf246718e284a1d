/*
 * Registers KycPageViewModel with Hilt through two map contributions, both keyed by the class name
 * through LazyClassKey. BindsModule adds the view model itself as a ViewModel value, and KeyModule
 * adds a true flag under the same key.
 */
package com.fenrolix.android.prex.presentations.ui.auth.kyc;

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
    "KotlinInternalInJava"
})
public final class KycPageViewModel_HiltModules {
  private KycPageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KycPageViewModel.class)
    public abstract ViewModel binds(KycPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KycPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
