/*
 * Adapts CategoryDetailViewModel_Factory to the CategoryDetailViewModel.Factory interface, so
 * callers pass only a category id and create forwards it to the delegate's get. Both static
 * methods wrap one new adapter in InstanceFactory, giving a provider that always returns that same
 * adapter. They differ only in whether a javax.inject or a Dagger provider is returned.
 */
package com.fenrolix.android.prex.presentations.ui.category;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CategoryDetailViewModel_Factory_Impl implements CategoryDetailViewModel.Factory {
  private final CategoryDetailViewModel_Factory delegateFactory;

  CategoryDetailViewModel_Factory_Impl(CategoryDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CategoryDetailViewModel create(String categoryId) {
    return delegateFactory.get(categoryId);
  }

  public static Provider<CategoryDetailViewModel.Factory> create(
      CategoryDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CategoryDetailViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CategoryDetailViewModel.Factory> createFactoryProvider(
      CategoryDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CategoryDetailViewModel_Factory_Impl(delegateFactory));
  }
}
