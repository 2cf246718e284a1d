package com.fenrolix.android.prex.presentations.ui.addStake

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.ext.taid

// One percent button of the stake amount selector.
internal class AddStakePageContentPercentItem(
    private val ro: AddStakeRO,
    private val userAction: AddStakeUserAction,
) {

    @Composable
    operator fun invoke(scope: RowScope, value: Float, style: PrexPercentSelectorStyle) {
        // The test tag uses value.toString(), so 50f gives a tag ending "50.0_btn", while the
        // label shows "50%" through toInt (100f shows "Max").
        scope.PrexPercentSelectorItem(
            modifier = Modifier.taid(AddStakeAID.earnStakingPopupPercentBtn(value.toString())),
            selected = value == ro.stakeAmountPercent,
            number = value,
            onClick = remember(userAction) {
                fun(it: Float) {
                    userAction.onChangeStakeAmountByPercent(it)
                }
            },
            style = style,
            format = { if (it == 100f) "Max" else "${it.toInt()}%" }
        )
    }
}
