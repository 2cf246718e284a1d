package com.fenrolix.core.ext

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.fenrolix.android.entities.common.utils.screenRoute
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.PathProvider
import com.fenrolix.core.navigation.Route
import com.fenrolix.util.PrexLog

private fun NavHostController.getCurrentRoute(): String? {
    return currentBackStackEntry?.destination?.route
}

fun NavHostController.getCurrentBackStackValue(): List<String?> {
    return currentBackStack.value.map { it.destination.route }
}

fun NavHostController.currentBackStackHas(page: Page): Boolean {
    val current = getCurrentBackStackValue()
    if (current.isEmpty()) return false
    current.forEach {
        // This is a substring match, so any route that contains the page's route text counts as a
        // hit.
        if (it?.contains(page.route.value) == true) return true
    }
    return false
}

private fun popUpParamsLog(
    popUpProvider: PathProvider?,
    popUpInclusive: Boolean,
): String =
    buildString {
        append("popUpTo(")
        append(popUpProvider?.getPath() ?: "null")
        append(", inclusive: $popUpInclusive")
        append(")")
    }
/**
 * Helper function that checks if the current navigation is a tab transition
 * between different main sections of the app
 */
private fun NavHostController.isTabTransition(page: Page): Boolean {
    // A null route or one screenRoute cannot resolve is never treated as a tab transition.
    val currentRoute = currentBackStackEntry?.destination?.route ?: return false
    val currentScreen = currentRoute.screenRoute() ?: return false

    // If it's the same route, it's not a tab transition
    if (currentScreen == page.route.value) return false

    // Define the main navigation sections that represent tabs
    return when {
        page.route == Route.Market -> true
        page.route == Route.Assets -> true
        page.route == Route.Earn -> true
        page.route == Route.Challenge -> true
        else -> false
    }
}

/**
 * Defensive function to navigate to a page.
 * @param keepCurrent if false, pop the current page before navigating
 * */
@Suppress("NestedBlockDepth")
fun NavHostController.navigateTo(
    page: Page,
    params: Map<String, Any>? = null,
    keepCurrent: Boolean = true,
    singleTop: Boolean = true,
    popUpProvider: PathProvider? = null,
    popUpInclusive: Boolean = false,
    onFailure: () -> Unit = {},
) {
    // The pop runs before prevRoute is read, so with keepCurrent false the logged "from" route is
    // the entry under the popped page, not the page being left.
    if (!keepCurrent) {
        popBackStack()
    }
    val prevRoute = getCurrentRoute()
    // A query argument left unfilled keeps its "{name}" placeholder, which the navigation library takes as the
    // value; the pair is dropped so that the argument comes as its default.
    val newRoute = page.getPath(params).replace(Regex("(?<=[?&])([^?&=/]+)=\\{\\1\\}&?"), "").trimEnd('&', '?')

    try {
        navigate(newRoute) {
            launchSingleTop = singleTop

            // Build the pop-up specification based on navigation context
            popUpToPage(page, popUpProvider, popUpInclusive).invoke(this)
        }
    } catch (e: Exception) {
        // Any Exception from navigate or the pop-up options is logged and passed to onFailure
        // instead of propagating; a pop done above is not undone.
        val message = buildString {

            append("exception while navigating: ${e.message} ")
            append("Transition: $prevRoute -> $newRoute")
            // This is read after the failure, so it shows the stack after any earlier pop.
            val newBackStack = getCurrentBackStackValue()
            append("Current backStack : $newBackStack")
        }
        PrexLog.w("Navigation", message, null, "ReduxNavigationStateEffect")
        onFailure()
    }
}

private fun NavHostController.popUpToPage(
    page: Page,
    popUpProvider: PathProvider?,
    popUpInclusive: Boolean,
): (NavOptionsBuilder.() -> Unit) =
    when {
        // For tab transitions, always pop to the market page without inclusive
        this.isTabTransition(page) -> {
            // A tab transition overrides popUpProvider and popUpInclusive and keeps the market
            // page on the stack.
            val popUpRoute = Page.MarketPage.getPath();
            {
                val params = popUpParamsLog(popUpProvider, popUpInclusive)
                PrexLog.d(
                    "Navigation",
                    "Pop up to $popUpRoute (inclusive: false) due to tab transition. Params $params will be ignored.",
                    null,
                    "popUpTo",
                )
                popUpTo(popUpRoute)
            }
        }

        // For regular transitions with a pop up provider
        popUpProvider != null -> {
            // The path is resolved when the options are chosen, before navigate runs; the lambda
            // only captures it.
            val popUpRoute = popUpProvider.getPath();
            {

                val params = popUpParamsLog(popUpProvider, popUpInclusive)
                PrexLog.d(
                    "Navigation",
                    "Pop up to $popUpRoute (inclusive: ${popUpInclusive}). Params $params",
                    null,
                    "popUpTo",
                )
                popUpTo(popUpRoute) {
                    inclusive = popUpInclusive
                }
            }
        }

        // Nothing to pop up to
        else -> {
            {}
        }
    }
