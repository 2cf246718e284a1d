/*
 * Maps the address book list data into display objects and draws each saved address as a card. The
 * factory turns an AddressBookListVO into an AddressBookListRO and converts every entry through
 * AddressBookItemRO.fromVO. AddressListItem then renders one entry, using AddressListItemHeader
 * for the top row and AddressListItemOneLineContent for each label-value row. An item's
 * isNetworkSuspended flag drives the banner, the text and badge colors and the dimmed icon
 * together.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListVO
import com.fenrolix.core.base.BasePlaceHolderRO
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.thenIf
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

data class AddressBookListRO(
    override val showPlaceHolder: Boolean,
    val isMaxAddressCount: Boolean = false,
    val whitelistEnabled : Boolean = false,
    val addressBookItemListRO : List<AddressBookItemRO>,
): BasePlaceHolderRO {
    /**
     * createRO and placeholderRO both delegate to getFromVO, so a placeholder RO is built from the
     * same VO fields as a real one. isNeedToShowPlaceHolder is fixed to false for this factory.
     */
    companion object Factory: BasePlaceHolderRO.Factory<AddressBookListVO, AddressBookListRO>() {
        override fun AddressBookListVO.isNeedToShowPlaceHolder(): Boolean = false

        private fun getFromVO(vo: AddressBookListVO): AddressBookListRO {
            val showPlaceHolder = vo.showPlaceHolder
            val isMaxAddressCount = vo.isBookFull
            val whitelistEnabled = vo.withdrawalSettingVO.whitelistEnabled
            // A null address list maps to an empty list, so the RO always holds a non-null list;
            // present entries are converted in order.
            val addressBookItemListRO = vo.addressBookList?.map { AddressBookItemRO.fromVO(it) } ?: emptyList()

            return AddressBookListRO(
                showPlaceHolder,
                isMaxAddressCount,
                whitelistEnabled,
                addressBookItemListRO
            )
        }

        override fun AddressBookListVO.createRO(): AddressBookListRO {
            return getFromVO(this)
        }

        override fun AddressBookListVO.placeholderRO(): AddressBookListRO {
            return getFromVO(this)
        }
    }
}

/**
 * Suspended rows use contentDefaultLevel1 for their text and other rows use contentDefaultLevel4.
 * The badge helper below follows the same split, with Level3 for rows that are not suspended.
 */
@Composable
private fun AddressBookItemRO.textColor() = when {
    isNetworkSuspended -> PrexTheme.fdsColor.contentDefaultLevel1
    else -> PrexTheme.fdsColor.contentDefaultLevel4
}

@Composable
private fun AddressBookItemRO.textBadgeColor() = when {
    isNetworkSuspended -> PrexTheme.fdsColor.contentDefaultLevel1
    else -> PrexTheme.fdsColor.contentDefaultLevel3
}

@Composable
fun AddressListItem(
    modifier: Modifier,
    ro: AddressBookItemRO,
    userAction: AddressBookListUserAction,
    index: Int,
) {
    // Only the first item gets the 20dp gap, and it is emitted before the card in the caller's
    // layout, not inside the card.
    if(index == 0) Spacer(modifier = Modifier.height(20.dp))

    // Card padding is zero so the suspended banner can span the full card width, while the inner
    // column adds its own 12dp inset.
    PrexCard(
        modifier,
        contentPadding = PaddingValues(
        0.dp
    )) {
        Column {
            // The banner appears only for suspended networks, with the negative state color at 20%
            // alpha behind the text.
            if (ro.isNetworkSuspended) {
                PrexText(
                    text = stringResource(R.string.Withdraw_r250401_Network_suspended),
                    color = PrexTheme.fdsColor.contentStateNegative,
                    textAlign = TextAlign.Center,
                    style = PrexTheme.typeScale.textStrongS,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PrexTheme.fdsColor.contentStateNegative.copy(alpha = 0.2f))
                        .padding(vertical = 4.dp),
                )

            }
            Column(modifier = Modifier.padding(12.dp)) {
                AddressListItemHeader(ro, userAction, index)

                // Together with the 8dp spacer that opens every one-line row, this leaves 12dp
                // between the header and the address row (4 + 8).
                Spacer(Modifier.height(4.dp))

                // address row
                AddressListItemOneLineContent(
                    stringResource(R.string.Deposit_r250401_Address),
                    ro.address,
                    AddressBookListAID.addressValue(index),
                    ro.textColor()
                )

                // The tag or memo row uses the destination test id whichever of the two was kept,
                // and it is skipped when the pair is null.
                ro.tagMemoPair?.let {
                    AddressListItemOneLineContent(
                        it.first,
                        it.second,
                        AddressBookListAID.destinationValue(index),
                        ro.textColor()
                    )
                }

                // Origin and description rows are each left out when their value is null; an empty
                // string still draws a row.
                ro.origin?.let {
                    AddressListItemOneLineContent(
                        stringResource(R.string.Withdraw_r250401_Origin),
                        it,
                        AddressBookListAID.originValue(index),
                        ro.textColor()
                    )
                }

                ro.description?.let {
                    AddressListItemOneLineContent(
                        stringResource(R.string.Withdraw_r250401_Description),
                        it,
                        AddressBookListAID.descriptionValue(index),
                        ro.textColor()
                    )
                }

                Spacer(Modifier.height(12.dp))

                PrexText(
                    ro.lastUpdateText,
                    modifier = Modifier.align(Alignment.End),
                    color = PrexTheme.fdsColor.contentDefaultLevel1,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        }
    }

}

/**
 * Draws one row with a label on the left and a value on the right, after an 8dp gap; aid is set
 * only on the value text.
 */
@Composable
fun AddressListItemOneLineContent(
    text1: String,
    text2: String,
    aid: String? = null,
    textColor: Color,
) {
    Spacer(Modifier.height(8.dp))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text1,
            modifier = Modifier.wrapContentHeight(),
            color = textColor,
            style = PrexTheme.typeScale.textRegularS
        )
        // The fixed 24dp spacer keeps a minimum gap between label and value. The weighted spacer
        // takes the remaining width and pushes the value to the row's end.
        Spacer(Modifier.width(24.dp))
        Spacer(modifier = Modifier.weight(1f))
        // maxLines is unbounded, so long values such as addresses can wrap over as many lines as
        // needed.
        PrexText(
            text2,
            modifier = Modifier
                .wrapContentSize()
                .taid(aid),
            color = textColor,
            textAlign = TextAlign.End,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}

/**
 * Lays out the coin icon, the currency name, the network badge and a trailing more-actions icon
 * that opens the edit/delete sheet for this row.
 */
@Composable
fun AddressListItemHeader(ro: AddressBookItemRO, action: AddressBookListUserAction, index: Int) {
    val controller = LocalSheetController.current
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexAsyncSvgImage(
            model = ro.iconUrl,
            modifier = Modifier
                .size(20.dp)
                .thenIf(ro.isNetworkSuspended) {
                    graphicsLayer(alpha = 0.2f)
                },
        )
        Spacer(Modifier.size(8.dp))
        PrexText(
            ro.currencyName, color = ro.textColor(),
            style = PrexTheme.typeScale.textStrongL,
        )

        Spacer(Modifier.size(8.dp))
        PrexTextBadge(
            text = ro.networkName,
            textStyle = PrexTheme.typeScale.textXXS,
            textColor = ro.textBadgeColor(),
            contentPadding = PaddingValues(vertical = 2.dp, horizontal = 8.dp),
            border = BorderStroke(1.dp, ro.textBadgeColor()),
        )
        Spacer(Modifier.weight(1f))
        // The click lambda is remembered with controller, action and index as keys. The same
        // instance is reused across recompositions until one of them changes.
        val onClick = remember(controller, action, index) {
            {
                // The sheet gets the same controller, the user action and the row index.
                controller.openSheet(CommonBottomSheet) {
                    EditDeleteBottomSheet(
                        sheetController = controller,
                        userAction = action,
                        index = index
                    )
                }
            }
        }
        PrexIcon(
            Modifier
                .size(20.dp)
                .singleClickable(onClick = onClick)
                .taid(AddressBookListAID.moreAction(index)),
            R.drawable.common_more_vertical,
        )
    }


}
