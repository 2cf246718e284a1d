/*
 * Function object that holds a modifier, a render object, an action handler, list state and two
 * integers. On each call it passes these, along with the supplied Composer and integer as i2, to
 * exploreTabContentAlt.
 */
package com.fenrolix.trade.presentation.home.explore

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ExploreTabKtExternalSyntheticLambda4(
    private val modifier: Modifier,
    private val ro: ExploreTabRO,
    private val action: UserAction,
    private val state: LazyListState,
    private val i: Int,
    private val i1: Int,
) : (Composer, Int) -> Any {
    override fun invoke(composer: Composer, integer: Int) = exploreTabContentAlt(
        modifier = modifier,
        ro = ro,
        action = action,
        state = state,
        i = i,
        i1 = i1,
        composer = composer,
        i2 = integer,
    )
}
