/*
 * Builds the delete-address confirmation dialog, emits it as a single alert-dialog action, and
 * then may send an analytics event. The title and button labels come from the processor's resource
 * helper. The confirm button is wired to a callback that dispatches the allow-delete action for
 * the clicked address.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.message.ShowM3AlertDialogAction
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteAddressDialogFlow(
private val processor: AddressBookListActionProcessor,
private val action: ClickDeleteAddressAction,
): suspend (FlowCollector<ShowM3AlertDialogAction>) -> Unit {
override suspend fun invoke(
collector: FlowCollector<ShowM3AlertDialogAction>
) {
    val title = processor.resourceHelper.getString(StringKey.DeleteAddressTitle)
    val allowButtonText = processor.resourceHelper.getString(StringKey.AllowButtonTxt)
    val denyButtonText = processor.resourceHelper.getString(StringKey.DenyButtonTxt)
    val allowDelete = DeleteAddressConfirmCallback(
        processor = processor,
        action = action,
    )
    val dialogAction = ShowM3AlertDialogAction(
        title = title,
        message = "",
        confirmButtonText = allowButtonText,
        dismissButtonText = denyButtonText,
        onConfirmButtonClick = allowDelete,
    )
    collector.emit(dialogAction)

    // Analytics is sent only after the dialog is emitted, and only when the click carried
    // parameters; a null map skips the event.
    action.analyticsParams?.let {
        processor.analyticsHelper.sendEvent(AnalyticsEvent.AddressBookDeleteClick, it)
    }
}
}
