/*
 * Renders one percent option of the withdrawal amount selector inside a caller's RowScope. The
 * option shows as selected when its value equals the RO's selectedPercent, and a tap reports the
 * value to the user action.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.amount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.withdrawal.WithdrawalAID
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.ext.taid

/**
 * 출금 금액 퍼센트 셀렉터의 항목 하나를 그린다
 */
internal class PercentSelectorItemContent(
    private val ro: WithdrawalAmountRO,
    private val userAction: WithdrawalAmountUserAction,
) {
    @Composable
    operator fun invoke(
        rowScope: RowScope,
        percent: Float,
        style: PrexPercentSelectorStyle,
    ) {
        // The test tag and the label both truncate the percent, so 25f gives enterAmount(25) and
        // "25%", and 33.5f gives 33 and "33%". Selection compares the untruncated Float.
        rowScope.PrexPercentSelectorItem(
            modifier = Modifier.taid(WithdrawalAID.enterAmount(percent.toInt())),

            selected = percent == ro.selectedPercent,
            number = percent,
            onClick = { userAction.onPercentSelected(percent) },
            style = style,
            format = { "${it.toInt()}%" },
        )
    }
}
