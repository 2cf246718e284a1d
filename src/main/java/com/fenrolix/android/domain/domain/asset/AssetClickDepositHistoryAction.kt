/*
 * A stateless singleton AssetAction; as a plain object, equality is by identity and toString is
 * the default.
 */
package com.fenrolix.android.domain.domain.asset

object AssetClickDepositHistoryAction: AssetAction()
