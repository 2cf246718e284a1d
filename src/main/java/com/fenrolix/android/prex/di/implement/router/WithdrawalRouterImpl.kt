/*
 * Turns a finished withdrawal into a navigation to the withdrawal result page: each method copies
 * the fields of the WithdrawalResultVO's withdrawalVO into a WithdrawalResultRO, serializes it
 * with gson and dispatches a PageNavigateAction that carries the JSON under "withdrawal_contents".
 * The two methods differ only in the success flag, the error fields and the notice text. The back
 * stack is popped to the order page or the assets page, depending on where the flow started. The
 * dispatcher must be assigned before either method is called.
 */
package com.fenrolix.android.prex.di.implement.router

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalResultVO
import com.fenrolix.android.domain.domain.withdrawal.WithdrawalRouter
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.android.kotlinUtils.jsonparser.gson
import com.fenrolix.android.prex.presentations.ui.withdrawal.result.WithdrawalResultRO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.navigation.Page

class WithdrawalRouterImpl : WithdrawalRouter {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so both
     * navigation methods depend on it being set first.
     */
    lateinit var dispatcher: Dispatcher

    /**
     * Success path: success is true, both error fields are null, and a notice is added only for
     * the VIP grace-period case.
     */
    override suspend fun navigateToWithdrawalResultPage(
        withdrawalResultVO: WithdrawalResultVO,
        fromOrderPage: Boolean
    ) {
        val withdrawalVO = withdrawalResultVO.withdrawalVO
        // noticeMessage holds the localized VIP grace-period warning only when
        // isVIPGracePeriodDueToWithdrawal is true, and an empty string otherwise.
        val ro = WithdrawalResultRO(
            currencyName = withdrawalVO.currencyName,
            icon = withdrawalVO.currencyIconUrl,
            network = withdrawalVO.networkName,
            address = withdrawalVO.address,
            fee = withdrawalVO.fee,
            amount = withdrawalVO.amount,
            total = withdrawalVO.total,
            tag = withdrawalVO.tag,
            memo = withdrawalVO.memo,
            success = true,
            errorMessage = null,
            errorDebugMessage = null,
            noticeMessage =
                if (withdrawalVO.isVIPGracePeriodDueToWithdrawal)
                    ResourceProvider.getString(R.string.Withdraw_r250401_Make_sure_to_fulfill_the_vip_requirements_before_you_enter_the_grace_period)
                else
                    ""
        )

        // The RO travels as one JSON string in the page parameters, so renaming RO fields or the
        // "withdrawal_contents" key changes what the result page receives.
        val jsonString = gson.toJson(ro)
        val nextPage = Page.WithdrawalResultPage
        val parameters = mapOf(
            "withdrawal_contents" to jsonString
        )
        // popUpToPage follows the caller: fromOrderPage = true pops back to Page.OrderPage, and
        // false pops back to Page.AssetsPage.
        dispatcher.dispatch(
            PageNavigateAction(
                page = nextPage,
                param = parameters,
                popUpToPage = if (fromOrderPage) Page.OrderPage else Page.AssetsPage
            )
        )
    }

    /**
     * Failure path: the same field copy as the success path, but with success = false.
     * errorMessage is null when reason is null, the debug message is passed through as given, and
     * the notice is always empty.
     */
    override suspend fun navigateToWithdrawalFailedPage(
        withdrawalResultVO: WithdrawalResultVO,
        fromOrderPage: Boolean
    ) {
        val withdrawalVO = withdrawalResultVO.withdrawalVO
        val ro = WithdrawalResultRO(
            currencyName = withdrawalVO.currencyName,
            icon = withdrawalVO.currencyIconUrl,
            network = withdrawalVO.networkName,
            address = withdrawalVO.address,
            fee = withdrawalVO.fee,
            amount = withdrawalVO.amount,
            total = withdrawalVO.total,
            tag = withdrawalVO.tag,
            memo = withdrawalVO.memo,
            success = false,
            errorMessage = withdrawalResultVO.reason?.errorMsg,
            errorDebugMessage = withdrawalResultVO.debugMessage,
            noticeMessage = ""
        )

        val jsonString = gson.toJson(ro)
        val nextPage = Page.WithdrawalResultPage
        val parameters = mapOf(
            "withdrawal_contents" to jsonString
        )
        dispatcher.dispatch(
            PageNavigateAction(
                page = nextPage,
                param = parameters,
                popUpToPage = if (fromOrderPage) Page.OrderPage else Page.AssetsPage
            )
        )
    }
}
