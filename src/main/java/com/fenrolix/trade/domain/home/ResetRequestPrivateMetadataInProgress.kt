/*
 * Sets the processor's shared private-metadata-request flag back to false.
 */
package com.fenrolix.trade.domain.home

internal fun resetRequestPrivateMetadataInProgress(processor: TradeHomeActionProcessor) {
    processor.requestPrivateMetadataIsInProgress.set(false)
}
