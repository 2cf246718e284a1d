/*
 * Registers EmailConfirmationViewModel in two Dagger maps lazily keyed by its class. BindsModule
 * maps the class to the view model as a ViewModel, and KeyModule maps the same class to the
 * constant true.
 */
package com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmailConfirmationViewModel_HiltModules {
  private EmailConfirmationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the existing EmailConfirmationViewModel binding under the ViewModel type without
     * constructing anything here.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmailConfirmationViewModel.class)
    public abstract ViewModel binds(EmailConfirmationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Since the value is always true, the entry only marks the class key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EmailConfirmationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
