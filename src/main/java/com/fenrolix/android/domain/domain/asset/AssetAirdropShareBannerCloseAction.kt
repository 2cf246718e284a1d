/*
 * Asset action carrying the banner symbols to close and the acting user.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.auth.UserVO

data class AssetAirdropShareBannerCloseAction(val closeSymbols: List<String>, val user: UserVO) : AssetAction()
