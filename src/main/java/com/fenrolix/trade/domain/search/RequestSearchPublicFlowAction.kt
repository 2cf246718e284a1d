/*
 * Declares a SearchAction with no payload as a data object, so every use is one shared instance.
 */
package com.fenrolix.trade.domain.search

internal data object RequestSearchPublicFlowAction : SearchAction()
