/*
 * Registers EmailVerificationViewModel with Hilt in two maps lazily keyed by its class.
 * BindsModule is installed in ViewModelComponent and maps the class to the view model as a
 * ViewModel under the @HiltViewModelMap qualifier. KeyModule is installed in
 * ActivityRetainedComponent and maps the same class to true under @HiltViewModelMap.KeySet.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailVerification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmailVerificationViewModel_HiltModules {
  private EmailVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The qualifier places this entry in the Hilt view-model map rather than an unqualified
     * ViewModel map. The binding reuses the view model's own binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmailVerificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmailVerificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * With every value true, this map acts as a key set that lists the class in the
     * activity-retained scope.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EmailVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
