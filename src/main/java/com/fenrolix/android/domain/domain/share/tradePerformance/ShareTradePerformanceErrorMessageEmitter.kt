/*
 * Turns an error action into one message action and emits it. Both branches show the same
 * network-error text, read through the processor's resource helper.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.domain.domain.message.MessageAction
import com.fenrolix.android.domain.domain.message.ShowErrorToastAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.domain.domain.navigation.BackNavigateAction
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ShareTradePerformanceActionProcessor.emitErrorMessage(
    collector: FlowCollector<MessageAction>,
    action: ShareTradePerformanceErrorAction
) {
    // Initialization errors get a dialog that cannot be hidden. Its OK button dispatches back
    // navigation straight through the dispatcher, not through this collector.
    val messageAction = if (action.isInitializeError) {
        ShowOneBtnSimpleDialogAction(
            title = null,
            content = resourceHelper.getString(StringKey.ClientNetworkErrorMultilineMsg),
            onClickOkBtn = { dispatcher.dispatch(BackNavigateAction) },
            isAvailableHide = false
        )
    } else {
        // Any other error gets a toast with the same text and no navigation.
        ShowErrorToastAction(errorMessageStr = resourceHelper.getString(StringKey.ClientNetworkErrorMultilineMsg))
    }
    collector.emit(messageAction)
}
