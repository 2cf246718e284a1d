/*
 * Registers AddressBookListViewModel in two Dagger map multibindings that are keyed lazily by its
 * class. KeyModule adds the constant true to a map of booleans. BindsModule maps the same key to
 * the view model typed as ViewModel, with no method body.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressBookListViewModel_HiltModules {
  private AddressBookListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressBookListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddressBookListViewModel.class)
    public abstract ViewModel binds(AddressBookListViewModel vm);
  }
}
