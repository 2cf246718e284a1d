/*
 * Declares a SearchAction with no payload as a data object, so each dispatch reuses one instance.
 */
package com.fenrolix.trade.domain.search

internal data object RequestSearchPrivateFlowAction : SearchAction()
