/*
 * A stateless singleton AssetAction; as a data object, its toString prints its name.
 */
package com.fenrolix.android.domain.domain.asset

data object AssetClickTradeNow: AssetAction()
