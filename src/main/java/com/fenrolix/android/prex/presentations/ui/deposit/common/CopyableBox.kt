/*
 * Renders a tappable card that shows a deposit value (address, memo or tag) next to a copy icon,
 * and briefly covers it with a "copied" banner after a tap. CopyableBox keeps two pieces of state:
 * whether the banner is showing, and the card's measured height, which the banner animates to so
 * it fills the same area. A one-shot timer keyed on the banner flag clears it after two seconds.
 * The DepositVO extensions at the end build the CopyableBoxRO inputs and replace the value with an
 * error message when loading failed.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.prex.utils.toDp
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TimerOneShot
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun CopyableBox(
    modifier: Modifier = Modifier,
    ro: CopyableBoxRO,
    values: PaddingValues = PaddingValues(0.dp),
    function: ()-> Unit,
) {
    // True from a successful tap until the timer callback resets it; it drives CopyMessage's fade
    // in and out.
    val showCopiedBox = remember { mutableStateOf(false) }
    // Starts at 0.dp and is filled in on the first layout pass, so the banner has no height until
    // the card has been measured.
    val heightState = remember { mutableStateOf(0.dp) }

    // Keyed on the banner flag, so the timer is tied to each change of it; after the 2_000 delay
    // the callback sets the flag to false and the banner fades out.
    TimerOneShot(
        key = showCopiedBox.value,
        delay = 2_000,
        callback = {
            showCopiedBox.value = false
        }
    )

    // The background comes before padding(values), so its colour also fills the padded area.
    // onGloballyPositioned comes after the padding, so the stored height is the inner height
    // without that padding.
    val boxModifier = modifier.fillMaxSize()
        .background(PrexTheme.color.neutral5, RoundedCornerShape(4.dp))
        .padding(values)
        .prexPlaceholder(ro.showPlaceHolder)
        .onGloballyPositioned { layoutCoordinates ->
            heightState.value = layoutCoordinates.size.height.toDp()
        }
        .singleClickable {
            // While an error message is shown, a tap does nothing: no banner appears and the copy
            // callback is not called.
            if (ro.errorMessage == null) {
                showCopiedBox.value = true
                function()
            }
        }

    Box(
        modifier = boxModifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = ro.title,
                modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                style = PrexTheme.typeScale.textStrongS,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                maxLines = 1,
            )

            Spacer(Modifier.height(4.dp))
            Content(
                modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
                ro = ro
            )
        }

        // Animates from the last height to the newly measured one, so the banner also resizes
        // smoothly if the card's height changes.
        val animatedHeight = animateDpAsState(heightState.value, label = "")
        // It is declared after the Column inside the same Box, so it is drawn on top of the title
        // and value.
        CopyMessage(
            modifier = Modifier
                .fillMaxSize()
                .height(animatedHeight.value)
                .background(
                    PrexTheme.color.primaryBlue,
                    RoundedCornerShape(4.dp)
                ),
            ro = ro,
            visible = showCopiedBox.value
        )
    }


}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: CopyableBoxRO,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Copied to a local so that the null check below smart-casts it to a non-null String.
        val errorMessage = ro.errorMessage
        if (errorMessage != null) {
            PrexText(
                text = errorMessage,
                color = PrexTheme.color.productSellRed,
                style = PrexTheme.typeScale.textRegularS,
                textAlign = TextAlign.Start,
                maxLines = Int.MAX_VALUE,
                modifier = Modifier.width(218.dp)
            )
        } else {
            // The value has a fixed width of 218.dp and no line limit, so long addresses wrap onto
            // more lines, and the measured height grows with them.
            PrexText(
                modifier = Modifier.width(218.dp).taid(ro.getValueTaid()),
                text = ro.value,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                textAlign = TextAlign.Start,
                maxLines = Int.MAX_VALUE
            )
        }

        // The weighted spacer takes up the remaining width and pushes the copy icon to the right
        // edge.
        Spacer(Modifier.weight(1f))
        PrexIcon(
            modifier = Modifier.size(24.dp),
            resId = com.fenrolix.android.prex.R.drawable.ic_copy_24,
            tint = ro.copyIconTint()
        )

    }
}

@Composable
private fun CopyMessage(
    modifier: Modifier = Modifier,
    ro: CopyableBoxRO,
    visible: Boolean,
) {
    // Fades the whole blue overlay in and out; it is only visible while the visible flag is true.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            PrexIcon(
                resId = R.drawable.ic_copied_24,
            )
            PrexText(
                modifier = Modifier.taid(ro.getCopyTaid()),
                text = stringResource(R.string.Deposit_r250401_Copied),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.white,
                textAlign = TextAlign.Start,
                maxLines = Int.MAX_VALUE
            )
        }
    }

}

/**
 * Test tag for the value text; Empty has no tag and returns null.
 */
private fun CopyableBoxRO.getValueTaid() = when (this) {
    is CopyableBoxRO.Address -> "deposit_address"
    is CopyableBoxRO.Memo -> "deposit_memo_value"
    is CopyableBoxRO.Tag -> "deposit_tag_value"
    CopyableBoxRO.Empty -> null
}

/**
 * Test tag for the "copied" banner text, chosen per variant in the same way as getValueTaid.
 */
private fun CopyableBoxRO.getCopyTaid() = when (this) {
    is CopyableBoxRO.Address -> "deposit_address_copied_no1"
    is CopyableBoxRO.Memo -> "deposit_copied_memo"
    is CopyableBoxRO.Tag -> "deposit_copied_destination_tag"
    CopyableBoxRO.Empty -> null
}

@Composable
private fun CopyableBoxRO.copyIconTint(): Color {
    // The icon is drawn in neutral2 when the box can be copied and in the dimmer neutral4 when it
    // shows an error.
    return if (errorMessage == null) PrexTheme.color.neutral2 else PrexTheme.color.neutral4
}

/**
 * Convert ViewObject from Model
 */
fun DepositVO.addressBoxRO() = CopyableBoxRO.Address(
    title = ResourceProvider.getString(R.string.Deposit_r250401_Address),
    value = this.address,
    errorMessage = if (isFailedToLoadAddress) {
        // On failure this text replaces the value and taps stop working. The Address variant also
        // gets, by position, whether the address is non-empty and the failure flag itself.
        ResourceProvider.getString(R.string.Deposit_r250401_Failed_to_load_the_address_for_the_selected_network)
    } else {
        // With no error message the box shows the value and can be copied.
        null
    },
    showPlaceHolder = showPlaceHolder,
    address.isNotEmpty(),
    isFailedToLoadAddress
)

/**
 * Tag and memo boxes check the same isFailedToLoadAddress flag, so a single failed load turns the
 * address, tag and memo boxes into errors together.
 */
fun DepositVO.tagBoxRO() = CopyableBoxRO.Tag(
    title = ResourceProvider.getString(R.string.Withdraw_r250401_Destination_tag),
    value = tag,
    errorMessage = if (isFailedToLoadAddress) {
        ResourceProvider.getString(R.string.Deposit_r250401_Failed_to_load_the_destination_tag_for_the_selected_network)
    } else {
        null
    },
    showPlaceHolder = showPlaceHolder
)

/**
 * Built in the same way as tagBoxRO, only with the memo title, the memo value and the memo failure
 * text.
 */
fun DepositVO.memoBoxRO() = CopyableBoxRO.Memo(
    title = ResourceProvider.getString(R.string.Deposit_r250401_Memo),
    value = memo,
    errorMessage = if (isFailedToLoadAddress) {
        ResourceProvider.getString(R.string.Deposit_r250401_Failed_to_load_the_memo_for_the_selected_network)
    } else {
        null
    },
    showPlaceHolder = showPlaceHolder
)
