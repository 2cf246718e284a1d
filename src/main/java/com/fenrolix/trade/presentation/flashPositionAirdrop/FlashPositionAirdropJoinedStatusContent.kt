/*
 * Renders the expandable body of the joined-state airdrop card inside an AnimatedContentScope. The
 * caller passes an expansion flag. When it is set, a column shows the achievement info for the
 * balance currency, followed by the qualification description. The deposit callback is reused as
 * that info block's navigation action.
 */
package com.fenrolix.trade.presentation.flashPositionAirdrop

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal class FlashPositionAirdropJoinedStatusContent(
    val ro: FlashPositionAirdropRO.Joined,
    val onDepositNowButtonClicked: () -> Unit,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(isExpended: Boolean) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When isExpended is false, the Column is still emitted but has no children, so the
            // collapsed state takes up no height from this content.
            if (isExpended) {
                Spacer(modifier = Modifier.height(24.dp))
                // The deposit-now callback is handed over as onMoveToPageClicked, so tapping
                // through the achievement info triggers the same action as the deposit button.
                EventAchievementInfoByCurrency(
                    currency = ro.balanceCurrency,
                    onMoveToPageClicked = onDepositNowButtonClicked
                )
                Spacer(modifier = Modifier.height(20.dp))
                // maxLines is Int.MAX_VALUE, so the qualification text wraps fully and is never
                // cut off, whatever its length.
                PrexText(
                    ro.eventQualifyDescription,
                    style = PrexTheme.typeScale.textRegularS,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    maxLines = Int.MAX_VALUE
                )

            }
        }
    }
}
