/*
 * A stateless singleton AssetAction; as a data object it gets a toString that prints its name.
 */
package com.fenrolix.android.domain.domain.asset

data object AssetClickMiniChartAction: AssetAction()
