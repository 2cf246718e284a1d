/*
 * A stateless singleton AssetAction; as a plain object, it compares by identity and uses the
 * default toString.
 */
package com.fenrolix.android.domain.domain.asset

object AssetClickSpotTradeHistoryAction: AssetAction()
