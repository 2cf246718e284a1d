/*
 * Emits a single success snack bar telling the user the image was saved to the device. The text
 * comes from the processor's resource helper.
 */
package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.domain.domain.message.ShowBasicSnackBarAction
import com.fenrolix.android.entities.userAlerts.LocalStartIconType
import com.fenrolix.core.helpers.StringKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits success snack bar for image saved
 */
internal class ImageSavedSnackBarEmitter(
    private val processor: ShareTradePerformanceActionProcessor
) {
    /**
     * Each call emits exactly one action. The message string is looked up on every call rather
     * than when the emitter is built.
     */
    suspend operator fun invoke(collector: FlowCollector<ShowBasicSnackBarAction>) {
        collector.emit(
            ShowBasicSnackBarAction(
                localStartIconType = LocalStartIconType.SUCCESS,
                message = processor.resourceHelper.getString(StringKey.ImageSavedToDeviceMsg)
            )
        )
    }
}
