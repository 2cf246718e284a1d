/*
 * Action carrying the current search text for asset selection.
 */
package com.fenrolix.android.domain.domain.selectAsset

data class QuerySelectAssetAction(val query: String) : SelectAssetAction()
