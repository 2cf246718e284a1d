/*
 * Payload-free asset action, a plain object compared by identity, requesting balance history.
 */
package com.fenrolix.android.domain.domain.asset

object RequestAssetsBalanceHistory : AssetAction()
