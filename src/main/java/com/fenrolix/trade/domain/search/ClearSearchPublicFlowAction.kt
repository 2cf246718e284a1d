/*
 * Declares a SearchAction with no payload as a data object, making every reference the same
 * singleton instance.
 */
package com.fenrolix.trade.domain.search

internal data object ClearSearchPublicFlowAction : SearchAction()
