/*
 * Singleton action with no data, named for asset selection start-up.
 */
package com.fenrolix.android.domain.domain.selectAsset

data object SelectAssetInitAction : SelectAssetAction()
