package com.fenrolix.android.domain.domain.share.tradePerformance

import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles HTTP errors for image saved
 */
internal class ImageSavedHttpErrorHandler {
    /**
     * Deliberately empty, so an HTTP error while saving the image emits no action to the
     * collector.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Action>,
        httpResponseException: HttpResponseException
    ) {
        // HTTP errors are ignored here
    }
}
