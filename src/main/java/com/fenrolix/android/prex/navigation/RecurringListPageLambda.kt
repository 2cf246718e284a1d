/*
 * Shows the recurring-list screen. It fetches a RecurringListViewModel through Hilt from the
 * composition's ViewModelStoreOwner and shares that one instance with LifeCycleEffect, together
 * with the current lifecycle owner, and with RecurringListPage.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.recurring.list.RecurringListPage
import com.fenrolix.android.prex.presentations.ui.recurring.list.RecurringListViewModel

internal object RecurringListPageLambda {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {

        val vm = hiltViewModel<RecurringListViewModel>(checkNotNull(LocalViewModelStoreOwner.current))

        // This receives the same vm instance that the page gets, so lifecycle handling and the
        // page act on one object.
        LifeCycleEffect(
            viewModel = vm,
            lifecycleOwner = LocalLifecycleOwner.current,
        )

        RecurringListPage(
            viewModel = vm,
        )
    }
}
