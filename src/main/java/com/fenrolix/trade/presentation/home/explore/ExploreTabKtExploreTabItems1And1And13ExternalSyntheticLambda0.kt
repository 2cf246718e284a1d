/*
 * Function object that captures a user-action handler and passes each integer argument to
 * clickItem.
 */
package com.fenrolix.trade.presentation.home.explore

internal class ExploreTabItemsLambda13ExternalSyntheticLambda0(
    private val action: UserAction,
) : (Int) -> Any {
    override fun invoke(p1: Int) = `ExploreTabItemsLambda$13`.clickItem(
        action = action,
        p1 = p1,
    )
}
