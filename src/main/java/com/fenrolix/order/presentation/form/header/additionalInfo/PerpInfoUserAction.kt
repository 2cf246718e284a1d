/*
 * Callbacks for the funding fee title and its learn-more link.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

sealed interface PerpInfoUserAction {

    fun onClickFundingFeeTitle()

    fun onClickFundingFeeLearnMore()

}
