/*
 * Carries an id for a metadata request; the reducer leaves the state unchanged for it.
 */
package com.fenrolix.trade.domain.category

internal data class RequestCategoryDetailPublicMetadataAction(
    val id: String,
) : CategoryDetailAction()
