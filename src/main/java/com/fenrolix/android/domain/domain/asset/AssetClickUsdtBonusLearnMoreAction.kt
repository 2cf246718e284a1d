/*
 * A stateless singleton AssetAction declared as a plain object, without a generated toString.
 */
package com.fenrolix.android.domain.domain.asset

object AssetClickUsdtBonusLearnMoreAction: AssetAction()
