/*
 * Payload-free asset action, a plain object compared by identity.
 */
package com.fenrolix.android.domain.domain.asset

object UpdateAssetSheetPresentedStatusInitialAction : AssetAction()
