/*
 * Renders a tappable nudge banner on the trade home screen and reports each interaction through
 * TradeHomeUserAction, always passing the banner id. A TradeTabBannerVO is first mapped to a
 * TradeTabBannerRO, which the composables only read. TradeTabBanner reports a view, wraps the
 * layout in a card and hands the same action object down to Content and then Text. The icon,
 * button, secondary text and link are drawn only when their string is non-empty, and the close
 * icon only when closable is set.
 */
package com.fenrolix.trade.presentation.home.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R as ResR
import com.fenrolix.android.entities.auth.page.TradeTabBannerVO
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.home.TradeHomeUserAction

/**
 * Copies the VO fields one to one and turns isDummy into isShowPlaceHolder. The unnamed true fills
 * the eighth constructor parameter by position; Kotlin accepts this after named arguments only
 * while each earlier argument sits in its own place.
 */
internal fun TradeTabBannerVO.ro() = TradeTabBannerRO(
    id = id,
    primaryText = primaryText,
    secondaryText = secondaryText,
    linkText = linkText,
    buttonText = buttonText,
    image = image,
    closable = closable,
    true,
    isShowPlaceHolder = isDummy,
)

@Composable
internal fun TradeTabBanner(
    modifier: Modifier = Modifier,
    ro: TradeTabBannerRO,
    userAction: TradeHomeUserAction,
) {
    // Because the key is constant, the view event is sent once, when the banner enters
    // composition, and not on recomposition. A new ro.id arriving while the banner stays on screen
    // sends no further event.
    LaunchedEffect(true) {
        userAction.onViewUserNudgeBanner(ro.id)
    }
    // A tap anywhere on the card reports the same event as the button, so a banner without
    // buttonText still has a main action.
    PrexCard(
        modifier = modifier.singleClickable(
            onClick = {
                userAction.onClickUserNudgeBannerButton(ro.id)
            }
        ),
        backgroundColor = PrexTheme.color.neutral7,
        shape = RoundedCornerShape(6.dp),
        contentPadding = PaddingValues(16.dp),
    ) {
        Content(
            modifier = Modifier.fillMaxWidth(),
            ro = ro,
            action = userAction
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: TradeTabBannerRO,
    action: TradeHomeUserAction,
) {
    // Children run left to right as icon, text, button and close, 12dp apart. The text column has
    // weight 1f, so it takes whatever width the other children leave.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // icon image
        if (ro.image.isNotEmpty()) {
            SymbolImage(
                modifier = Modifier.size(32.dp),
                model = ro.image
            )
        }

        // text
        Text(
            modifier = Modifier.weight(1f),
            ro = ro,
            action = action,
        )

        // button
        if (ro.buttonText.isNotEmpty()) {
            // Its click calls the same handler as the card, so both taps look alike to the action.
            Button(
                onClick = { action.onClickUserNudgeBannerButton(ro.id) },
                colors = ButtonDefaults.buttonColors(
                    containerColor = PrexTheme.color.primaryBlue,
                ),
                shape = RoundedCornerShape(6.dp),
                contentPadding = PaddingValues(vertical = 12.dp, horizontal = 20.dp),
            ) {
                PrexText(
                    text = ro.buttonText,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.white,
                )
            }
        }

        // close
        if (ro.closable) {
            // It is aligned to the top of the row instead of the centre, so it stays in the corner
            // when the text wraps to several lines.
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Top)
                    .singleClickable(
                        onClick = {
                            action.onClickCloseUserNudgeBanner(ro.id)
                        }
                    ),
                resId = ResR.drawable.ic_close,
                tint = PrexTheme.color.white,
            )
        }
    }
}

@Composable
private fun Text(
    modifier: Modifier = Modifier,
    ro: TradeTabBannerRO,
    action: TradeHomeUserAction,
) {
    // Primary text is drawn even when empty and may wrap to any number of lines, as may the
    // secondary text. The link is held to one line.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // primary
        PrexText(
            text = ro.primaryText,
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.white,
            maxLines = Int.MAX_VALUE
        )

        // An empty string drops the element entirely, so no extra 4dp gap is added.
        if (ro.secondaryText.isNotEmpty()) {
            // secondary
            PrexText(
                text = ro.secondaryText,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.white,
                maxLines = Int.MAX_VALUE
            )
        }

        // The link reports its own event, separate from the button and card taps.
        if (ro.linkText.isNotEmpty()) {
            // link text button
            TextLink2(
                text = ro.linkText,
                color = PrexTheme.color.primaryBlue,
                maxLines = 1,
                modifier = Modifier
                    .singleClickable(
                        onClick = {
                            action.onClickUserNudgeBannerLink(ro.id)
                        }
                    ),
            )
        }
    }
}
