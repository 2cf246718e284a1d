/*
 * Maps an order into display state and draws it as a row in the order form header: a favorite
 * toggle icon inside a small rounded tile, then details that depend on the product type.
 * OrderVO.additionalInfoRO builds an AdditionalInfoRO, which AdditionalInfo reads to pick the icon
 * and the detail section. Clicks reach an OrderAdditionalInfoUserAction that
 * orderFormAdditionalInfoUserAction builds from a BaseOrderUserAction.
 */
package com.fenrolix.order.presentation.form.header.additionalInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.presentation.form.BaseOrderUserAction
import com.fenrolix.order.presentation.form.PreviewBaseOrderUserAction
import com.fenrolix.order.presentation.form.favoriteIconTaid

/**
 * Both the perpetual and spot sub-models are built whatever the product type; AdditionalInfo later
 * shows at most one of them.
 */
fun OrderVO.additionalInfoRO(): AdditionalInfoRO {
    return AdditionalInfoRO(
        productType = productType,
        isFavorite = isFavorite,
        perpInfoRO = perpInfoRO(),
        spotInfoRO = spotInfoRO()
    )
}

@Composable
fun AdditionalInfo(
    modifier: Modifier = Modifier,
    ro: AdditionalInfoRO,
    action: OrderAdditionalInfoUserAction
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp tile with 4dp rounded corners centers the 16dp icon, leaving 4dp of background
        // on each side.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel1,
                    shape = RoundedCornerShape(4.dp)
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The drawable and the favoriteIconTaid modifier both follow ro.isFavorite, so they
            // stay in step. A click calls onClickFavorite and does not change the flag here; the
            // icon changes only when a new ro arrives.
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .favoriteIconTaid(ro.isFavorite)
                    .singleClickable { action.onClickFavorite() },
                resId = getFavoriteIcon(ro.isFavorite)
            )
        }

        // Any other type, including PRODUCT_TYPE_INVALID from AdditionalInfoRO.empty, shows only
        // the favorite tile.
        when (ro.productType) {
            ProductType.PRODUCT_TYPE_PERPETUAL_SWAP -> {
                PerpetualInfo(
                    ro = ro.perpInfoRO,
                    userAction = action.perpInfoUserAction
                )
            }
            // Spot details take no user action, so this branch only displays data.
            ProductType.PRODUCT_TYPE_SPOT -> {
                SpotInfo(
                    ro = ro.spotInfoRO
                )
            }
            else -> {}
        }
    }
}

/**
 * For example, true gives ic_favorite_on and false gives ic_favorite_off.
 */
private fun getFavoriteIcon(isFavorite: Boolean): Int {
    return if (isFavorite) R.drawable.ic_favorite_on
    else R.drawable.ic_favorite_off
}

@Composable
fun orderFormAdditionalInfoUserAction(
    action: BaseOrderUserAction
): OrderAdditionalInfoUserAction {
    val perpInfoUserAction = perpInfoUserAction(action = action)
    // The key includes both the outer action and the nested perpetual action. A new instance is
    // built only when either one changes, and the same object is reused across recompositions
    // otherwise.
    return remember(action, perpInfoUserAction) {
        OrderAdditionalInfoUserActionImpl(action, perpInfoUserAction)
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview sample is a favorited perpetual swap, so it shows the filled icon and the
    // PerpetualInfo branch.
    PrexTheme {
        AdditionalInfo(
            modifier = Modifier.padding(4.dp),
            ro = AdditionalInfoRO.preview,
            action = orderFormAdditionalInfoUserAction(
                action = PreviewBaseOrderUserAction
            )
        )
    }
}
