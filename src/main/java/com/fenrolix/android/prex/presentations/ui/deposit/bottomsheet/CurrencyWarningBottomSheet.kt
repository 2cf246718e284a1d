/*
 * Decides whether a deposit needs a tag or memo warning and shows it once as a bottom sheet.
 * DepositVO.toRO builds the sheet data in one of two ways. It either writes its own title and
 * description from the tag or memo, or it converts the currencyWarningBottomSheet object that the
 * deposit carries. When neither applies it returns null. CurrencyWarningBottomSheetEffect watches
 * that result and, after a short pause, opens the sheet through the shared sheet controller. The
 * sheet tracks its own checkbox and passes the final checkbox state to the caller when it is
 * closed.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.entities.asset.CurrencyWarningBottomSheetVO
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.prex.presentations.ui.component.PrexTextCustomCheckBox
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

import kotlinx.coroutines.delay

/**
 * Null fields become empty strings, so the sheet never receives null text, and blockchainName
 * supplies the network.
 */
internal fun CurrencyWarningBottomSheetVO.toRO(showPlaceholder: Boolean = false) = CurrencyWarningBottomSheetRO(
    title = this.title.orEmpty(),
    description = this.description.orEmpty(),
    currency = this.currency.orEmpty(),
    network = this.blockchainName.orEmpty(),
    showPlaceholder = showPlaceholder
)

/**
 * The local flag is checked first, so when both flags are true the locally built text wins. When
 * neither flag is set the result is null, and the effect then shows nothing.
 */
internal fun DepositVO.toRO(): CurrencyWarningBottomSheetRO? {
    return if (showAdditionalTransactionIdentifierAlertFromLocal) {
                CurrencyWarningBottomSheetRO(
                    title = title(),
                    description = description(),
                    currency = currencyVO.currency,
                    network = selectedBlockchain.blockchainInfoVO.networkName,
                    showPlaceholder = showPlaceHolder
                )
            } else if (showAdditionalTransactionIdentifierAlert)
                currencyWarningBottomSheet.toRO(showPlaceHolder)
            else null
}

/**
 * The tag is checked before the memo, so a deposit with both gets the tag title. With neither, the
 * title is an empty string.
 */
private fun DepositVO.title(): String {
    return if (tag.isNotEmpty()) {
        ResourceProvider.getString(CoreR.string.Deposit_r250401_Tag_is_required)
    } else if (memo.isNotEmpty()) {
        ResourceProvider.getString(CoreR.string.Deposit_r250401_Memo_is_required)
    } else ""
}

/**
 * Uses the same tag-before-memo order as title(), so the title and description always refer to the
 * same field. The symbol and network name fill the string's two format arguments in that order.
 */
private fun DepositVO.description(): String {
    val symbol = currencyVO.currency
    val networkName = selectedBlockchain.blockchainInfoVO.networkName

    return if (tag.isNotEmpty()) {
        ResourceProvider.getString(
            CoreR.string.Deposit_r250401_Tag_and_Address_required_bottomsheet_notice_with_symbol_and_network,
            symbol,
            networkName
        )
    } else if (memo.isNotEmpty()) {
        ResourceProvider.getString(
            CoreR.string.Deposit_r250401_Memo_and_Address_required_bottomsheet_notice_with_symbol_and_network,
            symbol,
            networkName
        )
    } else ""
}

@Composable
internal fun CurrencyWarningBottomSheetEffect(
    ro: CurrencyWarningBottomSheetRO?,
    onCheckNeverShowCurrencyWarningBottomSheet: () -> Unit,
    onClickCloseCurrencyWarningBottomSheet: (CurrencyWarningBottomSheetRO, Boolean) -> Unit,
) {
    val bottomSheetController = LocalSheetController.current
    // Keyed on ro, so the effect restarts only when ro changes, which cancels any pending delay.
    // Recomposing with an equal ro does not open the sheet a second time.
    LaunchedEffect(ro) {
        if (ro == null) return@LaunchedEffect

        // No sheet is opened while the data is still a placeholder.
        if (ro.showPlaceholder) return@LaunchedEffect

        // If ro changes or the composable leaves the composition during this 600 ms wait, the
        // coroutine is cancelled and the sheet never opens.
        delay(600L)

        // Only a check is forwarded, because unchecking calls nothing. The never-show callback can
        // therefore have fired even if the box is unchecked when the sheet closes. Closing reports
        // ro and the final box state before the sheet is dismissed.
        bottomSheetController.openSheet(CommonBottomSheet) {
            CurrencyWarningBottomSheet(
                ro = ro,
                onCheckedChange = { checked ->
                    if (checked) onCheckNeverShowCurrencyWarningBottomSheet()
                },
                onClose = { checkBoxChecked ->
                    onClickCloseCurrencyWarningBottomSheet(ro, checkBoxChecked)
                    bottomSheetController.closeSheet()
                }
            )
        }
    }
}

@Composable
private fun CurrencyWarningBottomSheet(
    modifier: Modifier = Modifier,
    ro: CurrencyWarningBottomSheetRO,
    onCheckedChange: (Boolean) -> Unit,
    onClose: (Boolean) -> Unit,
) {
    // The checkbox state is remembered inside the sheet content, so it starts false for each new
    // composition of that content.
    CommonBottomSheetView(
        modifier = modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // 체크박스 값 저장
        var checked by remember { mutableStateOf(false) }

        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Warning icon
                PrexIcon(
                    resId = CoreR.drawable.ic_subtract_24
                )

                // 제목
                PrexText(
                    text = ro.title,
                    color = PrexTheme.color.secondaryYellow,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.titleStrongXS
                )
            }

            // A 24dp gap separates the title row, the description and the checkbox, and a 32dp gap
            // comes before the button.
            Spacer(modifier = Modifier.height(24.dp))

            // 설명
            PrexText(
                text = ro.description,
                color = PrexTheme.color.neutral2,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularL
            )

            Spacer(modifier = Modifier.height(24.dp))

            // 해당 alert 다시 보지 않기
            PrexTextCustomCheckBox(
                text = stringResource(CoreR.string.Deposit_r250401_Dont_show_warning_again),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral3,
                checked = checked,
                onCheckedChange = remember(onCheckedChange) {
                    {
                        // Local state is set before the callback, so the box redraws as checked
                        // whatever the caller does with the value.
                        checked = it
                        onCheckedChange(it)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Close 버튼
            CloseButton(
                remember(onClose) {
                    {
                        // checked is a delegated state read, so this reads its current value at
                        // click time, not the value it had when the lambda was remembered.
                        onClose(checked)
                    }
                }
            )
        }
    }
}

/**
 * Takes a single callback and wraps it with singleClickable before passing it to the Material3
 * Button.
 */
@Composable
private fun CloseButton(
    onClick: () -> Unit,
) {
    Button(
        onClick = singleClickable(onClick),
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.primaryBlue),
        content = ComposableSingletonsCurrencyWarningBottomSheetKt.`lambda-1`
    )
}
