/*
 * Shows the earn history screen for a navigation destination. It takes the ViewModelStoreOwner
 * from the composition and gets EarnHistoryViewModel from that owner's store, through a Hilt
 * factory when possible. It then passes the view model to LifeCycleEffect with the current
 * lifecycle owner and renders EarnHistoryPage with it.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.base.BaseViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryPage
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryViewModel

/**
 * EarnHistoryRoute.kt — EarnHistory 라우트 엔트리.
 *
 * EarnHistoryPage()는 presentation 레이어의 스크린 컴포저블이며,
 * 이 라우트 함수는 NavHost와 ViewModel을 연결하는 다리 역할을 합니다.
 *
 * 현재 ViewModelStoreOwner에서 Hilt factory와 기본 CreationExtras로
 * ViewModel을 생성하고, LifeCycleEffect로 생명주기에 연결합니다.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EarnHistoryRoute(
    @Suppress("UnusedParameter") animatedContentScope: AnimatedContentScope,
    navBackStackEntry: NavBackStackEntry,
) {
    // checkNotNull throws IllegalStateException if the composition provides no
    // ViewModelStoreOwner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)

    // Hilt ViewModel factory 구성
    val factory = (viewModelStoreOwner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }

    // With a null key the view model is stored under its class in the owner's store, so
    // recompositions reuse one instance for as long as the owner keeps its store.
    val viewModel: BaseViewModel =
        viewModel(
            EarnHistoryViewModel::class.java,
            viewModelStoreOwner,
            null,
            factory,
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // The cast cannot fail, since the instance came from a request for EarnHistoryViewModel.
    EarnHistoryPage(model = viewModel as EarnHistoryViewModel)
}
