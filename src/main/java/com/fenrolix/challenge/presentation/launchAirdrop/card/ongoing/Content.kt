/*
 * Turns one ongoing launch airdrop into a render object and draws it as a card. ongoingRO
 * assembles OngoingRO from builder extensions on the airdrop. The USDT balance goes to the claim
 * button, special claim button, chip message and claimable-sheet builders, and the cache item goes
 * only to the sheet builder. OngoingContent lays the fields out top to bottom in a Column, with a
 * weighted spacer between the regular and special claim sections. It opens the info sheet through
 * the ambient sheet controller and forwards every user action to OngoingUserAction.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.challenge.LaunchAirdropCacheItemVO
import com.fenrolix.android.entities.challenge.LaunchAirdropsVO
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.challenge.presentation.launchAirdrop.card.ClaimList
import com.fenrolix.challenge.presentation.launchAirdrop.card.SpecialClaimItem
import com.fenrolix.challenge.presentation.launchAirdrop.card.Status
import com.fenrolix.challenge.presentation.launchAirdrop.card.claimsRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.specialClaimRO
import com.fenrolix.challenge.presentation.launchAirdrop.card.statusRO
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.overlay.LocalSheetController

fun LaunchAirdropsVO.LaunchAirdropVO.ongoingRO(
    usdtBalance: PrexNumber,
    cacheItemVO: LaunchAirdropCacheItemVO?,
) = OngoingRO(
    statusRO = statusRO(),
    displayShortName = this.displayShortName,
    subtitleRO = subtitleRO(),
    claimsRO = claimsRO(),
    claimButtonRO = claimButtonRO(usdtBalance),
    specialClaimRO = specialClaimRO(),
    specialClaimButtonRO = specialClaimButtonRO(usdtBalance),
    specialChipMessageRO = specialChipMessageRO(usdtBalance),
    specialClaimableSheetRO = specialChipClaimableSheetRO(
        usdtBalance,
        cacheItemVO
    )
)

@Composable
fun OngoingContent(
    modifier: Modifier = Modifier,
    ro: OngoingRO,
    action: OngoingUserAction
) {
    // Read during composition so the click lambda below can open a sheet without reaching for the
    // composition local itself.
    val controller = LocalSheetController.current

    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Status(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            ro = ro.statusRO
        )

        Spacer(modifier = Modifier.height(12.dp))

        Title(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            name = ro.displayShortName,
            onClickInfoIcon = {
                controller.openSheet(CommonBottomSheet) {
                    // The info sheet takes its required balance from the claim button's render
                    // object, so both always show the same figure.
                    InfoBottomSheet(
                        reqBalance = ro.claimButtonRO.reqBalance,
                        onClickLearnMore = action::onClickLearnMore
                    )
                }
            }
        )

        Spacer(modifier = Modifier.height(4.dp))

        Subtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            ro = ro.subtitleRO
        )

        Spacer(modifier = Modifier.height(12.dp))

        // heightIn caps the list at 30dp, so longer lists get no more vertical space than that.
        ClaimList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .heightIn(max = 30.dp),
            list = ro.claimsRO.items
        )

        Spacer(modifier = Modifier.height(8.dp))

        ClaimButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(29.dp)
                .padding(horizontal = 16.dp),
            ro = ro.claimButtonRO,
            claims = ro.claimsRO,
            action = action
        )

        // Inside ColumnScope, this spacer takes whatever height is left. With a bounded card
        // height, that pushes the special claim section and chip message toward the bottom.
        Spacer(modifier = Modifier.weight(1f))

        SpecialClaimItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            i = ro.claimsRO.items.lastIndex + 1,
            ro = ro.specialClaimRO
        )

        Spacer(modifier = Modifier.height(8.dp))

        SpecialClaimButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(29.dp)
                .padding(horizontal = 16.dp),
            buttonRO = ro.specialClaimButtonRO,
            claimItem = ro.specialClaimRO,
            action = action
        )

        Spacer(modifier = Modifier.height(8.dp))

        SpecialChipMessage(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            ro = ro.specialChipMessageRO,
        ) {
            action.onClickDeposit()
        }
    }

    // Emitted after the Column, outside its vertical arrangement. The sheet reports its own
    // visibility back through the action callback.
    SpecialChipClaimableSheet(
        ro = ro.specialClaimableSheetRO,
        onSheetVisible = action::onSpecialChipClaimableSheetVisible,
    )
}
