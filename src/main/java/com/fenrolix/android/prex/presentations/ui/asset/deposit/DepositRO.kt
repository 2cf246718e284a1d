/*
 * Turns a DepositVO into the immutable DepositRO for the deposit screen, built by its companion
 * Factory, which extends BasePlaceHolderRO.Factory. createRO builds each screen section from the
 * VO through an extension builder imported from the deposit packages. placeholderRO instead
 * returns one shared instance with every section empty. The placeholder flag on the result comes
 * from the VO, never from isNeedToShowPlaceHolder.
 */
package com.fenrolix.android.prex.presentations.ui.asset.deposit

import com.fenrolix.android.entities.asset.DepositVO
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.CurrencyWarningBottomSheetRO
import com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet.toRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.CopyableBoxRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.CurrencyHeaderRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.ExclamationTextBoxRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.LossProtectionRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.NetworkSelectViewRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.NoticeRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.TagCardRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.addressBoxRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.currencyHeaderRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.exclamationTextBoxRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.memoBoxRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.networkSelectViewRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.noticeRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.tagBoxRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.tagCardRO
import com.fenrolix.android.prex.presentations.ui.deposit.common.toLossProtectionRO
import com.fenrolix.core.base.BasePlaceHolderRO

/**
 * The tag, memo and address boxes share the CopyableBoxRO type and differ only by which builder
 * fills them. currencyWarningBottomSheet is nullable, and the placeholder sets it to null.
 */
internal data class DepositRO(
    val networkSelectViewRO: NetworkSelectViewRO,
    val currencyHeaderRO: CurrencyHeaderRO,
    val lossProtectionRO: LossProtectionRO,
    val tagCardRO: TagCardRO,
    val exclamationTextBoxRO: ExclamationTextBoxRO,
    val tagBoxRO: CopyableBoxRO,
    val memoBoxRO: CopyableBoxRO,
    val addressBoxRO: CopyableBoxRO,
    val noticeRO: NoticeRO,
    val currencyWarningBottomSheet: CurrencyWarningBottomSheetRO?,
    val isFailedToLoadAddress: Boolean,
    override val showPlaceHolder: Boolean
) : BasePlaceHolderRO {

    companion object Factory : BasePlaceHolderRO.Factory<DepositVO, DepositRO>() {
        /**
         * Built once when the companion initialises and then reused. Every section is empty, and
         * isFailedToLoadAddress is false, so the placeholder never shows the address failure
         * state. showPlaceHolder is true here.
         */
        private val placeHolderRO = DepositRO(
            networkSelectViewRO = NetworkSelectViewRO.empty,
            currencyHeaderRO = CurrencyHeaderRO.empty,
            lossProtectionRO = LossProtectionRO.empty,
            tagCardRO = TagCardRO.empty,
            exclamationTextBoxRO = ExclamationTextBoxRO.empty,
            tagBoxRO = CopyableBoxRO.Empty,
            memoBoxRO = CopyableBoxRO.Empty,
            addressBoxRO = CopyableBoxRO.Empty,
            noticeRO = NoticeRO.empty,
            currencyWarningBottomSheet = null,
            isFailedToLoadAddress = false,
            showPlaceHolder = true
        )
        /**
         * Returns false for every DepositVO, whatever its content.
         */
        override fun DepositVO.isNeedToShowPlaceHolder(): Boolean {
            return false
        }

        /**
         * Each section is derived separately from the same VO. No builder reads another's result,
         * so changing the order of these calls does not change the output.
         */
        override fun DepositVO.createRO(): DepositRO {
            val networkSelectViewRO = this.networkSelectViewRO()
            val currencyHeaderRO = this.currencyHeaderRO()
            // Loss protection uses the toLossProtectionRO converter rather than a lowercase
            // builder named after the section.
            val lossProtectionRo = this.toLossProtectionRO()
            val tagCardRO = this.tagCardRO()
            val exclamationTextBoxRO = this.exclamationTextBoxRO()
            val tagBoxRO = this.tagBoxRO()
            val memoBoxRO = this.memoBoxRO()
            val addressBoxRO = this.addressBoxRO()
            val noticeRO = this.noticeRO()
            // This toRO is the one imported from deposit.bottomsheet. It produces the nullable
            // CurrencyWarningBottomSheetRO, so a changed import would change which conversion
            // runs.
            val currencyWarningBottomSheet = this.toRO()
            val isFailedToLoadAddress = this.isFailedToLoadAddress
            // Copied straight from the VO, so the VO's flag alone decides whether a built
            // DepositRO reports a placeholder.
            val showPlaceHolder = this.showPlaceHolder
            return DepositRO(
                networkSelectViewRO = networkSelectViewRO,
                currencyHeaderRO = currencyHeaderRO,
                lossProtectionRO = lossProtectionRo,
                tagCardRO = tagCardRO,
                exclamationTextBoxRO = exclamationTextBoxRO,
                tagBoxRO = tagBoxRO,
                memoBoxRO = memoBoxRO,
                addressBoxRO = addressBoxRO,
                noticeRO = noticeRO,
                currencyWarningBottomSheet = currencyWarningBottomSheet,
                isFailedToLoadAddress = isFailedToLoadAddress,
                showPlaceHolder = showPlaceHolder
            )
        }

        /**
         * Returns the same shared instance on every call and ignores the receiver's fields, so all
         * placeholder results are equal, and are the same object.
         */
        override fun DepositVO.placeholderRO(): DepositRO {
            return placeHolderRO
        }
    }

}
