/*
 * Singleton asset selection state with no data, named for the initial step.
 */
package com.fenrolix.android.domain.domain.selectAsset

data object SelectAssetInitState : SelectAssetState()
