/*
 * Adapts SelectAssetViewModel_Factory to the SelectAssetViewModel.Factory interface. create(type,
 * symbol) forwards both arguments to the delegate's get. The two static methods each wrap a new
 * adapter in an InstanceFactory, so the provider returned hands out that same interface object
 * every time. One returns it as a javax.inject.Provider and the other as Dagger's own Provider.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset;

import com.fenrolix.android.entities.selectAsset.SelectAssetType;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SelectAssetViewModel_Factory_Impl implements SelectAssetViewModel.Factory {
  private final SelectAssetViewModel_Factory delegateFactory;

  SelectAssetViewModel_Factory_Impl(SelectAssetViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectAssetViewModel create(SelectAssetType selectAssetType, String symbol) {
    return delegateFactory.get(selectAssetType,symbol);
  }

  public static Provider<SelectAssetViewModel.Factory> create(
      SelectAssetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectAssetViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SelectAssetViewModel.Factory> createFactoryProvider(
      SelectAssetViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectAssetViewModel_Factory_Impl(delegateFactory));
  }
}
