/*
 * Shows the deposit screen's network row: a label and a chip with the chosen blockchain network on
 * the left, and that network's status and delay texts on the right. A DepositVO is mapped to a
 * NetworkSelectViewRO. rememberSelectNetworkItem seeds a MutableState with the current selection,
 * and NetworkSelectView reads and writes that state. Tapping the chip opens a bottom sheet through
 * LocalSheetController; picking an entry closes the sheet, waits, reports the index through
 * onChange and then updates the state. Tapping the status text opens a second sheet whose title
 * and body come from the current selection.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.prex.presentations.ui.deposit.DepositCurrencyBlockchainInfoRO
import com.fenrolix.android.prex.presentations.ui.deposit.DepositSelectSheet
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.component.TitleBodyBottomSheetView
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every list entry and the selected entry are built with the same currency code. selectedItem is
 * created from selectedBlockchain on its own rather than being picked out of items.
 */
fun DepositVO.networkSelectViewRO(): NetworkSelectViewRO = NetworkSelectViewRO(
    currency = currencyVO.currency,
    items = blockchainList.map {
        DepositCurrencyBlockchainInfoRO.create(
            currencyCode = currencyVO.currency,
            info = it,
        )
    },
    selectedItem = DepositCurrencyBlockchainInfoRO.create(
        currencyCode = currencyVO.currency,
        info = selectedBlockchain,
    ),
    showPlaceholder = showPlaceHolder,
    isFailedToLoadAddress = isFailedToLoadAddress,
)

@Composable
fun rememberSelectNetworkItem(
    ro: NetworkSelectViewRO,
): MutableState<DepositCurrencyBlockchainInfoRO> {
    // Keyed on items and selectedItem, so a new list or selection from the caller resets the
    // state. A choice the user made survives recomposition only while both keys stay equal. With
    // an empty list the state holds the empty value instead of selectedItem.
    return remember(ro.items, ro.selectedItem) {
        mutableStateOf(
            if (ro.items.isEmpty()) DepositCurrencyBlockchainInfoRO.empty()
            else ro.selectedItem
        )
    }
}

@Composable
fun NetworkSelectView(
    modifier: Modifier = Modifier,
    ro: NetworkSelectViewRO,
    state: MutableState<DepositCurrencyBlockchainInfoRO>,
    onChange: (Int) -> Unit,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Content fills the Box and gets the rounded level-1 background. The Box itself only
        // applies the caller's modifier and centres its content.
        Content(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    shape = RoundedCornerShape(4.dp),
                    color = PrexTheme.fdsColor.bgDefaultLevel1
                ),
            ro = ro,
            state = state,
            onChange = onChange,
            onClick = onClick,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: NetworkSelectViewRO,
    state: MutableState<DepositCurrencyBlockchainInfoRO>,
    onChange: (Int) -> Unit,
    onClick: () -> Unit,
) {
    // The controller opens and closes both sheets. The scope is tied to this composition and runs
    // the delayed selection after the sheet is dismissed.
    val controller = LocalSheetController.current
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = stringResource(id = R.string.Deposit_r250401_Network),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                modifier = Modifier.prexPlaceholder(ro.showPlaceholder),
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The chip and its sheet exist only when there is something to choose. With an empty
            // list, only the label is drawn.
            if (ro.items.isNotEmpty()) {
                // The caller's onClick runs first, then the sheet opens. Both happen on every chip
                // tap that singleClickable lets through.
                val onItemClick = {
                    onClick.invoke()
                    controller.openSheet(sheet = CommonBottomSheet) {
                        // The lambda is rebuilt whenever any key changes, so it always closes over
                        // the current ro, state and onChange.
                        val onSelect = remember(coroutineScope, controller, onChange, state, ro) {
                            { index: Int, item: DepositCurrencyBlockchainInfoRO ->
                                coroutineScope.launch {
                                    controller.closeSheet()
                                    // The 300 ms pause follows the closeSheet call. Because of it,
                                    // the caller is told and the chip changes only after the
                                    // pause. For example, picking index 2 calls onChange(2) about
                                    // 300 ms after the close, then sets the state to ro.items[2].
                                    delay(300)
                                    onChange(index)
                                    // The state is set from ro.items at the chosen index. An index
                                    // outside the list would throw here.
                                    state.value = ro.items[index]
                                }
                                Unit
                            }
                        }
                        // The sheet receives the state's current value as the highlighted entry,
                        // so it reflects the last pick rather than ro.selectedItem.
                        DepositSelectSheet(
                            items = ro.items,
                            selectedItem = state.value,
                            onSelect = onSelect
                        )
                    }
                }

                // The chip text is the name of the network in the state, so it updates as soon as
                // the state does.
                ChipButton(
                    s = state.value.networkName,
                    modifier = Modifier
                        .taid("depositNetwortNo1")
                        .prexPlaceholder(ro.showPlaceholder)
                        .singleClickable(onItemClick),
                )
            }
        }

        // When the address failed to load, the whole status column is left out. Otherwise the
        // weighted Spacer pushes the column to the right edge.
        if (!ro.isFailedToLoadAddress) {
            Spacer(Modifier.weight(1f))

            Column(
                modifier = Modifier.padding(
                    top = 16.dp, end = 16.dp, bottom = 16.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // The sheet reads state.value when it composes. It therefore shows the title and
                // body of whichever network is selected when it opens.
                val onCongestedClick = remember(controller, state) {{
                    controller.openSheet(sheet = CommonBottomSheet) {
                        TitleBodyBottomSheetView(
                            titleTextModifier = Modifier.taid("network_congested_title"),
                            title = state.value.bottomSheetTitleText,
                            titleMargin = 16.dp,
                            isShowCloseBtn = true,
                            onSingleClickClose = { controller.closeSheet() },
                            body = {
                                PrexText(
                                    modifier = Modifier.taid("network_congested_desc"),
                                    text = state.value.bottomSheetBodyText,
                                    style = PrexTheme.typeScale.textRegularM,
                                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                                    maxLines = Int.MAX_VALUE,
                                )
                            }
                        )

                    }
                }}
                // Draws nothing when networkStatusText is null, so a tap target exists only when
                // there is text.
                NetworkStatus(
                    modifier = Modifier
                        .taid("deposit_networt_value_no2")
                        .prexPlaceholder(ro.showPlaceholder)
                        .singleClickable(onCongestedClick),
                    ro = state.value
                )
                // Also draws nothing when delayStatusText is null. Its colour comes from
                // textColor, based on the congestion flag.
                DelayStatus(
                    modifier = Modifier
                        .taid("deposit_networt_value_no1")
                        .prexPlaceholder(ro.showPlaceholder),
                    ro = state.value
                )
            }
        }
    }
}

/**
 * The name is capped at 126 dp wide but has no line limit, so long names wrap instead of being cut
 * off. The chevron sits in a column with a 2 dp top spacer that nudges it down against the text.
 */
@Composable
private fun ChipButton(
    modifier: Modifier = Modifier, s: String
) {
    val textColor = PrexTheme.fdsColor.contentDefaultLevel4
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            text = s, style = PrexTheme.typeScale.textStrongL,
            color = textColor,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier.widthIn(max = 126.dp)
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(2.dp))

            PrexIcon(
                resId = R.drawable.ic_chevron_down_flipster_16,
                tint = textColor,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}

@Composable
private fun NetworkStatus(
    modifier: Modifier = Modifier,
    ro: DepositCurrencyBlockchainInfoRO
) {
    // The 4 dp spacer is inside let, so the gap appears only together with the text.
    ro.networkStatusText?.let {
        TextLink3(
            text = it,
            color = PrexTheme.fdsColor.contentStateWarning,
            modifier = modifier
        )
        Spacer(modifier = Modifier.height(4.dp))
    }
}


@Composable
private fun DelayStatus(
    modifier: Modifier = Modifier,
    ro: DepositCurrencyBlockchainInfoRO
) {
    ro.delayStatusText?.let {
        PrexText(
            text = it,
            style = PrexTheme.typeScale.textRegularS,
            color = textColor(ro),
            modifier = modifier,
        )
    }
}

/**
 * A congested network gets the level-2 content colour; any other gets the positive state colour.
 */
@Composable
private fun textColor(
    ro: DepositCurrencyBlockchainInfoRO
) = if (ro.isCongested)
    PrexTheme.fdsColor.contentDefaultLevel2 else
    PrexTheme.fdsColor.contentStatePositive
