/*
 * Reads the position history flag from the processor's remote configuration.
 */
package com.fenrolix.order.domain.open

suspend fun positionHistoryEnableDeferred(processor: OrderActionProcessor): Boolean =
    processor.remoteConfigRepository.positionHistoryEnable()
