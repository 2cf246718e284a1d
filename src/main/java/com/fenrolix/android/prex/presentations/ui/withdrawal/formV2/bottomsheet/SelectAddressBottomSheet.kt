/*
 * Shows a bottom sheet on the withdrawal form where the user picks a saved address. The
 * `SheetController` extension opens the sheet and wraps the caller's callbacks. The private
 * composables then lay out a close icon, a tappable title row, and one of two bodies: an empty
 * state with an add button, or a scrolling list of address rows. Title, add-address and close taps
 * close the sheet before they forward. Picking an address forwards without closing. Each address
 * row is tagged through `taid` with a value built from its list index.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.withdrawal.WithdrawalAID
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.AddressBookListOnFormRO
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.WithdrawalFormRO
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * Opens `CommonBottomSheet` with the address picker as its content. It adapts the caller's four
 * callbacks to the picker's parameters and adds sheet closing to three of them.
 */
fun SheetController.openSelectAddressBottomSheet(
    ro: WithdrawalFormRO,
    onSingleTitleSelect: () -> Unit,
    onSingleAddAddressSelect: () -> Unit,
    onSingleItemSelect: (AddressBookListOnFormRO) -> Unit
) {
    openSheet(CommonBottomSheet) {
        // Reads the controller from `LocalSheetController` inside the sheet content. The callbacks
        // below call `closeSheet` on this instance, not on the extension's receiver.
        val sc = LocalSheetController.current
        // Item selection is the only callback that does not call `closeSheet`. The sheet stays
        // open unless `onSingleItemSelect` closes it itself.
        SelectAddressBottomSheet(
            ro = ro,
            onSingleSelect = { onSingleItemSelect(it) },
            onSingleTitleSelect = {
                sc.closeSheet()
                onSingleTitleSelect()
            },
            onSingleAddAddressSelect = {
                sc.closeSheet()
                onSingleAddAddressSelect()
            },
            onSingleClose = {
                sc.closeSheet()
            }
        )
    }
}

/**
 * Renders, from top to bottom: the close icon, the title row, the empty state or the address list,
 * and a 32dp bottom spacer. All of it sits inside `CommonBottomSheetView` on a `neutral5`
 * background.
 */
@Composable
private fun SelectAddressBottomSheet(
    ro: WithdrawalFormRO,
    onSingleSelect: (AddressBookListOnFormRO) -> Unit,
    onSingleTitleSelect: () -> Unit,
    onSingleAddAddressSelect: () -> Unit,
    onSingleClose: () -> Unit
) {
    // The close icon is right-aligned. Its padding is applied after `singleClickable`, so the 16dp
    // top and end insets are part of the tappable area.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5),
        content = {
            PrexIcon(
                resId = R.drawable.ic_icon_ic_btn_cancel,
                modifier = Modifier
                    .align(Alignment.End)
                    .singleClickable { onSingleClose() }
                    .taid("x_icon")
                    .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
            )

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    .singleClickable { onSingleTitleSelect() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The whole row carries the click handler, so tapping either this text or the edit
                // icon calls `onSingleTitleSelect`.
                PrexText(
                    text = stringResource(R.string.Withdraw_r250401_Address_book),
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.titleStrongS,
                )

                Spacer(modifier = Modifier.width(12.dp))

                // This icon has no click handler of its own. Taps on it reach the row's handler.
                PrexIcon(
                    resId = R.drawable.ic_edit_outlined,
                    modifier = Modifier.size(20.dp).taid("bottom_sheet_address_book_edit_btn"),
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            if (ro.addressBookListOnFormRO.isEmpty()) {
                // Shown only when `addressBookListOnFormRO` is empty. It uses the description text
                // supplied by `ro` and routes the button to the add-address callback.
                EmptyContent(
                    description = ro.selectAddressBookEmptyDescription,
                    onClick = onSingleAddAddressSelect
                )
            } else {
                // Only the list scrolls, and `rememberScrollState` keeps the scroll position
                // across recompositions. Rows are spaced 20dp apart.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    // Passes each entry's position so every row gets distinct test tags. For
                    // example, the third entry receives index 2.
                    ro.addressBookListOnFormRO.forEachIndexed { index, item ->
                        AddressBookItem(index = index, ro = item, onSingleSelect = onSingleSelect)
                    }
                }
            }

            Spacer(modifier = Modifier.height(32.dp))
        }
    )
}

/**
 * Stacks the description above a full-width secondary button, 16dp apart, with 16dp side padding.
 */
@Composable
private fun EmptyContent(description: String, onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        // `maxLines` of `Int.MAX_VALUE` lets a long description wrap fully instead of being cut
        // off.
        PrexText(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
        // The click is wrapped by `singleClickable` used as a function. The other taps in this
        // sheet use that helper as a modifier.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = singleClickable({ onClick() }),
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            size = ButtonSize.Large(true),
        ) {
            PrexText(text = stringResource(R.string.Withdraw_r250401_Add_a_new_address))
        }
    }
}

/**
 * Renders one address entry. The whole column is clickable and passes this row's own `ro` back to
 * `onSingleSelect`.
 */
@Composable
private fun AddressBookItem(
    index: Int,
    ro: AddressBookListOnFormRO,
    onSingleSelect: (AddressBookListOnFormRO) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .singleClickable { onSingleSelect(ro) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When `description` is null, both the name line and its 4dp spacer are skipped, so the
        // row starts directly with the address line.
        ro.description?.let {
            PrexText(
                modifier = Modifier.taid(WithdrawalAID.bottomSheetAddressBookNoName(index)),
                text = it,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongM
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // Lays out the short address, the network name and an optional origin on one line. Each
        // adjacent pair is separated by a 1x12dp divider with a 4dp spacer on each side.
        Row(
            modifier = Modifier.taid(WithdrawalAID.bottomSheetAddressBookNoValue(index)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = ro.shortenAddress,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularS
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexDivider(
                modifier = Modifier.width(1.dp).height(12.dp),
                color = PrexTheme.fdsColor.borderDefaultLevel3
            )
            Spacer(modifier = Modifier.width(4.dp))
            PrexText(
                text = ro.networkName,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                style = PrexTheme.typeScale.textRegularS
            )
            // The divider and origin text are added together only when `origin` is non-null. With
            // a null origin, the line ends at the network name with no trailing divider.
            ro.origin?.let {
                Spacer(modifier = Modifier.width(4.dp))
                PrexDivider(
                    modifier = Modifier.width(1.dp).height(12.dp),
                    color = PrexTheme.fdsColor.borderDefaultLevel3
                )
                Spacer(modifier = Modifier.width(4.dp))
                PrexText(
                    text = it,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textRegularS
                )
            }
        }
    }
}
