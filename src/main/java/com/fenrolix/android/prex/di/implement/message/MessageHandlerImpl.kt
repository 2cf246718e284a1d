/*
 * Turns requests for snack bars and dialogs into Redux-style actions sent through a shared
 * Dispatcher, so domain code can ask for UI feedback without referencing views. Each method builds
 * one action from its arguments, sometimes adding fixed labels, icons or a PageNavigateAction, and
 * passes it to dispatcher.dispatch. The dispatcher must be assigned from outside before the first
 * call.
 */
package com.fenrolix.android.prex.di.implement.message

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.message.ShowSeeDetailDialogAction
import com.fenrolix.android.domain.domain.message.ShowTwoBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.order.OrderFormStartType
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.android.entities.userAlerts.SnackBarType
import com.fenrolix.android.kotlinRedux.Dispatcher
import com.fenrolix.core.domain.message.MessageHandler
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey

class MessageHandlerImpl : MessageHandler {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * show method depends on that wiring having already run.
     */
    lateinit var dispatcher: Dispatcher

    override suspend fun showBasicSnackBarAction(
        title: String?,
        startIconType: LocalStartIconType,
        message: String,
        subTitle: String?,
        snackBarType: SnackBarType
    ) {
        dispatcher.dispatch(
            ShowBasicSnackBarAction(
                localStartIconType = startIconType,
                message = message,
                snackBarType = snackBarType
            )
        )
    }

    /**
     * The failure icon is fixed regardless of the message. The Currency navigation parameter is
     * what preselects USDT on the deposit form page.
     */
    override suspend fun showUSDTDepositFormSnackBar(
        message: String
    ) {
        // The action label acts as the link to the USDT deposit form.
        dispatcher.dispatch(
            ShowBasicSnackBarAction(
                localStartIconType = LocalStartIconType.FAILURE,
                message = message,
                actionLabel = "Deposit now",
                navigateAction = PageNavigateAction(
                    page = Page.DepositFormPage,
                    param = mapOf(
                        NavigationParamKey.Currency.key to "USDT"
                    )
                )
            )
        )
    }

    /**
     * The navigation targets Page.OrderPage, with the given symbol and OrderFormStartType.FEED
     * passed as parameters.
     */
    override suspend fun showPositionFeedSharedSnackBar(symbol: String) {
        dispatcher.dispatch(
            ShowBasicSnackBarAction(
                localStartIconType = LocalStartIconType.SUCCESS,
                message = "Your trade is shared in the feed",
                actionLabel = "View feed",
                navigateAction = PageNavigateAction(
                    page = Page.OrderPage,
                    param = mapOf(
                        NavigationParamKey.Symbol.key to symbol,
                        NavigationParamKey.OrderFormStartType.key to OrderFormStartType.FEED,
                        NavigationParamKey.Timestamp.key to System.currentTimeMillis()
                    )
                )
            )
        )
    }

    /**
     * Arguments are passed by position, so their order must match the action's constructor. The
     * lambdas are handed over uncalled, and this method invokes none of them.
     */
    override suspend fun showOneBtnSimpleDialogAction(
        title: String,
        message: String,
        buttonText: String,
        onButtonClick: () -> Unit,
        isCancelable: Boolean,
        isDismissOnOutsideTouch: Boolean,
        onDismiss: () -> Unit
    ) {
        dispatcher.dispatch(
            ShowOneBtnSimpleDialogAction(
                title,
                message,
                buttonText,
                onButtonClick,
                isCancelable,
                isDismissOnOutsideTouch,
                onDismiss
            )
        )
    }

    /**
     * Also positional. Swapping the two Boolean outside-touch flags or the two button texts would
     * still compile, because arguments of the same type are not checked by name.
     */
    override suspend fun showTwoBtnSimpleDialogAction(
        title: String,
        message: String,
        firstButtonText: String,
        onFirstButtonClick: () -> Unit,
        isCancelable: Boolean,
        secondButtonText: String,
        onSecondButtonClick: () -> Unit,
        isFirstDismissOnOutsideTouch : Boolean,
        isSecondDismissOnOutsideTouch : Boolean,
        onDismiss: () -> Unit,
    ) {
        dispatcher.dispatch(
            ShowTwoBtnSimpleDialogAction(
                title,
                message,
                firstButtonText,
                onFirstButtonClick,
                isCancelable,
                secondButtonText,
                onSecondButtonClick,
                isFirstDismissOnOutsideTouch,
                isSecondDismissOnOutsideTouch,
                onDismiss
            )
        )
    }

    /**
     * The detail text joins the status code, status message and exception message with spaces. For
     * example, code 500, msg Internal and message Timeout give "500 Internal Timeout". The title
     * and both button labels are fixed.
     */
    override suspend fun showDetailErrorPopup(exception: HttpResponseException, message: String) {
        dispatcher.dispatch(
            ShowSeeDetailDialogAction(
                title = "Error",
                content = message,
                detailContent = "${exception.status.code} ${exception.status.msg} ${exception.message}",
                rightBtnText = "Dismiss",
                leftBtnText = "See detail"
            )
        )
    }
}
