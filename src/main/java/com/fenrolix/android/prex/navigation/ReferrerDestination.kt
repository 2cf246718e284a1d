/*
 * Maps the referrer screen's navigation entry to its page. It reads the FromRoute argument from
 * the back stack entry, gets a Hilt view model, attaches that view model to the current lifecycle
 * owner through LifeCycleEffect, and then renders ReferrerPage with the view model and the route.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fenrolix.android.entities.referral.referrer.ReferrerVO
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.referral.referrer.ReferrerPage
import com.fenrolix.android.prex.presentations.ui.referral.referrer.ReferrerViewModel
import com.fenrolix.core.navigation.type.NavigationParamKey

/**
 * Navigation destination showing the referrer page.
 */
internal object ReferrerDestination {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If the arguments bundle or the FromRoute key is missing, an empty string is used, so
        // ReferrerVO.FromRoute.from always gets a non-null value.
        val fromRoute =
            ReferrerVO.FromRoute.from(backStackEntry.arguments?.getString(NavigationParamKey.FromRoute.key) ?: "")
        val viewModel: ReferrerViewModel = hiltViewModel()
        LifeCycleEffect(viewModel = viewModel, lifecycleOwner = LocalLifecycleOwner.current)
        ReferrerPage(viewModel = viewModel, fromRoute = fromRoute)
    }
}
