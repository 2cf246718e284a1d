package com.fenrolix.android.prex.navigation

import androidx.navigation.NavHostController
import com.fenrolix.android.domain.domain.navigation.NavigateContentPageState
import com.fenrolix.core.ext.navigateTo
import com.fenrolix.core.navigation.PathProvider

/**
 * Copies the domain navigation request field by field into the core navigateTo and passes
 * onNavigated through as its failure callback.
 */
fun NavHostController.navigateTo(state: NavigateContentPageState, onNavigated: () -> Unit) {
    // state.popUpToPage must be a PathProvider or null, or this cast throws ClassCastException.
    // Not added to the back stack means the current page is popped first.
    @Suppress("UNCHECKED_CAST")
    navigateTo(
        page = state.page,
        params = state.param as Map<String, Any>?,
        keepCurrent = state.addToBackStack,
        popUpProvider = state.popUpToPage as PathProvider?,
        popUpInclusive = state.inclusive,
        singleTop = state.singleTop,
        onFailure = onNavigated,
    )
}
