/*
 * Decides whether a user should see a sheet saying a special chip can now be claimed, and shows
 * that sheet. The extension function folds the airdrop, the user's balance and an optional cached
 * item into a render object. SpecialChipClaimableSheet watches that object's visible flag and,
 * when it turns true, opens the sheet through the shared sheet controller and then calls
 * onSheetVisible. The private Sheet composable draws the content and closes itself through the
 * same controller.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO
import com.fenrolix.android.entities.challenge.LaunchAirdropEventStatus
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * visible needs all four checks at once: the event is Ongoing, the cached checked flag is not true
 * (a null cacheItem counts as unchecked), the balance is at least the threshold, and
 * isSpecialClaimed is null, so any non-null value hides the sheet. For example, a balance exactly
 * equal to the threshold passes, because the comparison is >=. reqBalance is the threshold
 * rendered as text with the USDT unit.
 */
fun LaunchAirdropsVO.LaunchAirdropVO.specialChipClaimableSheetRO(
    balance: PrexNumber,
    cacheItem: LaunchAirdropCacheItemVO?,
): SpecialChipClaimableSheetRO = SpecialChipClaimableSheetRO(
    visible = externalStatus == LaunchAirdropEventStatus.Ongoing &&
        cacheItem?.specialChipClaimableSheetChecked != true &&
        balance >= specialChipUsdtThreshold &&
        isSpecialClaimed == null,
    reqBalance = specialChipUsdtThreshold.toString(unit = PrexNumberUnit.USDT),
)

@Composable
fun SpecialChipClaimableSheet(
    ro: SpecialChipClaimableSheetRO,
    onSheetVisible: () -> Unit,
) {
    val controller = LocalSheetController.current

    // The effect is keyed only on visible, so it restarts when visible flips. Staying true across
    // recompositions does not reopen the sheet, and turning false does not close a sheet that is
    // already open.
    LaunchedEffect(ro.visible) {
        if (ro.visible) {
            controller.openSheet(CommonBottomSheet) {
                // ro is captured when the effect starts, so the open sheet keeps that snapshot
                // even if a later ro carries a different reqBalance.
                Sheet(ro)
            }

            // This runs right after the open request. If the caller records it in the cache item's
            // checked flag, visible becomes false and the sheet is not offered again.
            onSheetVisible()
        }
    }
}

@Composable
private fun Sheet(
    ro: SpecialChipClaimableSheetRO,
) {
    // The OK button uses this controller to dismiss the sheet.
    val controller = LocalSheetController.current

    val highlightBrush = Brush.linearGradient(
        colors = listOf(
            PrexTheme.color.productDeepPurple,
            PrexTheme.color.productLightPurple,
        ),
    )

    CommonBottomSheetView(
        modifier = Modifier.fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontal = Alignment.CenterHorizontally,
    ) {
        // A 38 by 30 dp badge with a purple gradient and rounded corners, holding a small check
        // icon stacked above the chip icon.
        Column(
            modifier = Modifier
                .size(
                    width = 38.dp,
                    height = 30.dp,
                )
                .background(
                    brush = highlightBrush,
                    shape = RoundedCornerShape(8.dp),
                )
                .padding(
                    top = 2.dp,
                    bottom = 3.dp,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PrexIcon(
                modifier = Modifier.size(8.dp),
                resId = R.drawable.ic_chip_collect_check,
                tint = PrexTheme.color.white,
            )
            Spacer(modifier = Modifier.height(4.dp))
            PrexIcon(
                resId = R.drawable.ic_chip_collected_1,
                tint = PrexTheme.color.white,
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        // maxLines is unbounded, so the centered title wraps instead of being cut off.
        PrexText(
            text = "Special chip now available to claim!",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongS,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(4.dp))
        PrexText(
            text = remember(ro.reqBalance) {
                "Your net balance is now above ${ro.reqBalance} USDT and eligible to claim your special chip"
            },
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularM,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = singleClickable {
                controller.closeSheet()
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.color.primaryBlue,
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
        ) {
            Text(text = "OK")
        }
    }
}
