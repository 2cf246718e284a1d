/*
 * Bundles the header and footer callbacks into one object, so the card takes a single parameter
 * for its user actions.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.AirdropCardFooterUserAction

interface AssetsAirdropCardUserAction {
    val headerUserAction: AirdropCardHeaderUserAction
    val footerUserAction: AirdropCardFooterUserAction
}
