/*
 * Registers AddressBookEditViewModel in Hilt's view-model maps. BindsModule maps its class key to
 * the ViewModel binding, and KeyModule maps the same key to a boolean.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddressBookEditViewModel_HiltModules {
  private AddressBookEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddressBookEditViewModel.class)
    public abstract ViewModel binds(AddressBookEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddressBookEditViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters, so the value is a constant.
      return true;
    }
  }
}
