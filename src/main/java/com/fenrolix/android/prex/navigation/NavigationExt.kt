package com.fenrolix.android.prex.navigation

import androidx.navigation.NavHostController
import com.fenrolix.android.domain.domain.navigation.NavigateContentPageState
import com.fenrolix.core.ext.navigateTo
import com.fenrolix.core.navigation.PathProvider

/**
 * Copies the domain navigation request field by field into the core navigateTo and passes
 * onNavigated through.
 */
fun NavHostController.navigateTo(state: NavigateContentPageState, onNavigated: () -> Unit) {
    // state.popUpToPage must be a PathProvider or null, or this cast throws ClassCastException.
    navigateTo(
        page = state.page,
        params = state.param,
        addToBackStack = state.addToBackStack,
        popUpToPage = state.popUpToPage as PathProvider?,
        popUpToInclusive = state.inclusive,
        singleTop = state.singleTop,
        onNavigated = onNavigated,
    )
}
