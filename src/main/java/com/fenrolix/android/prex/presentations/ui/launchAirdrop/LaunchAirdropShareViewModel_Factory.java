/*
 * Builds LaunchAirdropShareViewModel instances from an injected Store and ClipBoardHelper plus a
 * url supplied per call. get resolves both providers at call time and passes them, with the url
 * between them, to newInstance, the single constructor call site. It has no no-argument get, so
 * callers reach it through LaunchAirdropShareViewModel_Factory_Impl, which exposes it as the
 * LaunchAirdropShareViewModel.Factory interface.
 */
package com.fenrolix.android.prex.presentations.ui.launchAirdrop;

import com.fenrolix.android.kotlinRedux.Store;
import com.fenrolix.core.domain.AppState;
import com.fenrolix.core.helpers.ClipBoardHelper;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LaunchAirdropShareViewModel_Factory {
  private final Provider<Store<? extends AppState>> storeProvider;

  private final Provider<ClipBoardHelper> clipBoardHelperProvider;

  public LaunchAirdropShareViewModel_Factory(Provider<Store<? extends AppState>> storeProvider,
      Provider<ClipBoardHelper> clipBoardHelperProvider) {
    this.storeProvider = storeProvider;
    this.clipBoardHelperProvider = clipBoardHelperProvider;
  }

  /**
   * The url is passed through unchanged; a fresh view model is constructed on every call.
   */
  public LaunchAirdropShareViewModel get(String url) {
    return newInstance(storeProvider.get(), url, clipBoardHelperProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, then delegates to the same
   * constructor as the Dagger-provider overload.
   */
  public static LaunchAirdropShareViewModel_Factory create(
      javax.inject.Provider<Store<? extends AppState>> storeProvider,
      javax.inject.Provider<ClipBoardHelper> clipBoardHelperProvider) {
    return new LaunchAirdropShareViewModel_Factory(Providers.asDaggerProvider(storeProvider), Providers.asDaggerProvider(clipBoardHelperProvider));
  }

  public static LaunchAirdropShareViewModel_Factory create(
      Provider<Store<? extends AppState>> storeProvider,
      Provider<ClipBoardHelper> clipBoardHelperProvider) {
    return new LaunchAirdropShareViewModel_Factory(storeProvider, clipBoardHelperProvider);
  }

  /**
   * Argument order matches the view model constructor: store, url, clipboard helper.
   */
  public static LaunchAirdropShareViewModel newInstance(Store<? extends AppState> store, String url,
      ClipBoardHelper clipBoardHelper) {
    return new LaunchAirdropShareViewModel(store, url, clipBoardHelper);
  }
}
