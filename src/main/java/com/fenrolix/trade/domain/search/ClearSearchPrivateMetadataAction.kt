/*
 * Declares a SearchAction with no payload as a data object, so all dispatches share one instance.
 */
package com.fenrolix.trade.domain.search

internal data object ClearSearchPrivateMetadataAction: SearchAction()
