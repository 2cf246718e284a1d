/*
 * Turns a withdrawal form value object into a render object for the withdrawal screen, and draws
 * one address-book entry inside that form. The companion Factory builds the render object through
 * a single mapping function, with only the placeholder flag differing between its two entry
 * points. On the render object, the selected network entry is looked up lazily and then feeds the
 * delayed-notice flag. The composable lays out a card: an optional description line, then a row of
 * shortened address, network name and optional origin, separated by thin vertical dividers.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.currency.AddressParam
import com.fenrolix.android.entities.withdrawal.form.WithdrawalFormVO
import com.fenrolix.android.kotlinUtils.extension.orFalse
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.CurrencyWarningBottomSheetRO
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.toRO
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet.SelectNetworkItemRO
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet.SelectNetworksRO
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet.toRO
import com.fenrolix.core.base.BasePlaceHolderRO
import com.fenrolix.core.base.ResourceProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The value of addressParam decides what tagOrMemo holds: the destination tag for TAG, the memo
 * for MEMO, and null for NONE.
 */
data class WithdrawalFormRO(
    override val showPlaceHolder: Boolean,
    val iconUrl: String,
    val currencyName: String,
    val selectedNetworkName: String,
    val address: String,
    val tagOrMemo: String?,
    val addressParam: AddressParam = AddressParam.NONE,
    val addressErrorText: String?,
    val addressBookListOnFormRO: List<AddressBookListOnFormRO>,
    val currencyWarningBottomSheet: CurrencyWarningBottomSheetRO?,
    val whitelistEnabled: Boolean,
    val selectNetworksRO: SelectNetworksRO = SelectNetworksRO.empty,
    val selectedCurrencyEnabled: Boolean = true,
): BasePlaceHolderRO {
    /**
     * The entry is found by matching networkName against selectedNetworkName. It is null when
     * nothing matches, for example with the default SelectNetworksRO.empty. Being a body property,
     * it is left out of equals and copy, and is computed once per instance.
     */
    val selectedNetworkItemRO: SelectNetworkItemRO? by lazy {
        selectNetworksRO.items.find { it.networkName == selectedNetworkName }
    }

    /**
     * Flags null are treated as false by orFalse. For example, isDelayed = null and isCongested =
     * true gives true; a missing entry gives false.
     */
    val showNetworkDelayedNotice: Boolean by lazy {
        if (selectedNetworkItemRO != null) {
            selectedNetworkItemRO?.isDelayed.orFalse() || selectedNetworkItemRO?.isCongested.orFalse()
        } else {
            false
        }
    }

    /**
     * A custom getter with no backing field, so the string is fetched from ResourceProvider again
     * on every read.
     */
    val selectAddressBookEmptyDescription: String
        get() = when {
            whitelistEnabled -> ResourceProvider.getString(R.string.Withdraw_r250401_Address_book_bottomsheet_description_with_whitelist_enabled)
            else -> ResourceProvider.getString(R.string.Withdraw_r250401_Address_book_bottomsheet_description)
        }

    /**
     * The object passed to each override becomes vo in getFromVO.
     */
    companion object Factory : BasePlaceHolderRO.Factory<WithdrawalFormVO, WithdrawalFormRO>() {
        override fun WithdrawalFormVO.placeholderRO(): WithdrawalFormRO {
            return getFromVO(this, true)
        }

        override fun WithdrawalFormVO.createRO(): WithdrawalFormRO {
            return getFromVO(this, false)
        }

        /**
         * When isEmpty is true, the VO is the one to render as a placeholder.
         */
        override fun WithdrawalFormVO.isNeedToShowPlaceHolder(): Boolean {
            return isEmpty
        }

        /**
         * Arguments are positional, so their order must follow the constructor parameters exactly.
         * Note that tagOrMemo comes before addressParam.
         */
        private fun getFromVO(vo: WithdrawalFormVO, isPlaceholder: Boolean): WithdrawalFormRO {
            return WithdrawalFormRO(
                isPlaceholder,
                vo.currencyVO.icon,
                vo.currencyVO.currency,
                vo.selectedNetworkName,
                vo.address,
                vo.addressParam.let { addressParam ->
                    when (addressParam) {
                        // The when must cover every AddressParam value. A new constant would stop
                        // this from compiling until it is handled here.
                        AddressParam.TAG -> { vo.destinationTag }
                        AddressParam.MEMO -> { vo.memo }
                        AddressParam.NONE -> { null }
                    }
                },
                vo.addressParam,
                vo.addressErrorText,
                vo.addressBookList.map {
                    // Each entry's network name comes from the first blockchainInfo with the same
                    // blockchainName. If none matches, an empty string is used instead of null.
                    AddressBookListOnFormRO.Factory.create(
                        it,
                        vo.currencyVO.blockchainInfo.find { info ->
                            it.blockchainName == info.blockchainName
                        }?.networkName.orEmpty()
                    )
                },
                vo.currencyWarningBottomSheetVO?.toRO(isPlaceholder),
                vo.addressBookSettingVO.whitelistEnabled,
                vo.networkStatesVO.toRO(vo.selectedNetworkName),
                vo.currencyVO.withdrawAvailable,
            )
        }
    }
}

/**
 * The modifier applies only to the outer card, which always fills the available width.
 */
@Composable
fun AddressListItemInForm(
    modifier: Modifier,
    ro: AddressBookListOnFormRO,
) {
    PrexCard(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel0,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(8.dp),
    ) {
        // Rows stack top to bottom and align to the start edge.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 1행 -> description
            ro.description?.let { description ->
                PrexText(
                    text = description,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textStrongS,
                )
                // The spacer sits inside the let, so the 4dp gap appears only when a description
                // exists.
                Spacer(
                    modifier = Modifier.height(4.dp)
                )
            }
            // 2행 -> shorten address, networkName, origin
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                PrexText(
                    text = ro.shortenAddress,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textStrongS,
                )
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                // A 1dp by 12dp divider acts as a vertical separator between texts in the row.
                PrexDivider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(12.dp),
                    color = PrexTheme.fdsColor.borderDefaultLevel3
                )
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                PrexText(
                    text = ro.networkName,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textStrongS,
                )
                // The spacer, divider and text are all inside the let, so a null origin leaves no
                // trailing separator after the network name.
                ro.origin?.let { originName ->
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                    PrexDivider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(12.dp),
                        color = PrexTheme.fdsColor.borderDefaultLevel3
                    )
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                    PrexText(
                        text = originName,
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textStrongS,
                    )
                }
            }
        }
    }
}
