/*
 * Bundles the header and footer action handlers of an airdrop card; it holds no handler for the
 * body.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.AirdropCardFooterUserAction

interface AirdropCardUserAction {
    val headerUserAction: AirdropCardHeaderUserAction
    val footerUserAction: AirdropCardFooterUserAction
}
