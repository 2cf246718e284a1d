/*
 * Function object that captures a user-action handler and passes each integer and string pair to
 * onSymbolClick.
 */
package com.fenrolix.trade.presentation.home.explore

internal class ExploreTabKtExternalSyntheticLambda0(
    private val action: UserAction,
) : (Int, String) -> Any {
    override fun invoke(p1: Int, p2: String) = onSymbolClick(
        action = action,
        p1 = p1,
        p2 = p2,
    )
}
