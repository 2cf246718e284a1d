/*
 * Wraps a single SearchProductTypeVO in a SearchAction, and equality compares that product type.
 */
package com.fenrolix.trade.domain.search

import com.fenrolix.trade.entities.SearchProductTypeVO

internal data class RequestSearchPublicMetadataAction(
    val searchProductTypeVO: SearchProductTypeVO,
) : SearchAction()
