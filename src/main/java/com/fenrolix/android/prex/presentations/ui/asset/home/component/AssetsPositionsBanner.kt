/*
 * Turns a banner value object into a render object and draws it as a rounded card with an optional
 * logo, a text column, an optional action button and an optional close icon. AssetsPositionsBanner
 * reports the view and wraps Content in a PrexCard. Content lays out a row around the Text column,
 * which takes whatever width is left over. The link and the button both call onClickLink with the
 * banner id, and the close icon calls onClickClose.
 */
package com.fenrolix.android.prex.presentations.ui.asset.home.component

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

import com.fenrolix.android.entities.auth.page.AssetsPositionsBannerVO
import com.fenrolix.android.prex.presentations.ui.asset.AssetAID
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.TextLink2
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Copies every field one to one and derives only visible, from the id. Any id of zero or more
 * counts as visible, so an id of -1 gives visible = false and no view report.
 */
fun AssetsPositionsBannerVO.ro(): AssetsPositionsBannerRO {
    return AssetsPositionsBannerRO(
        id = id,
        primaryText = primaryText,
        secondaryText = secondaryText,
        linkText = linkText,
        buttonText = buttonText,
        image = image,
        closable = closable,
        visible = id >= 0L,
    )
}

/**
 * The view report that reaches the caller comes only from this function's effect, because Content
 * is handed an empty onView.
 */
@Composable
fun AssetsPositionsBanner(
    modifier: Modifier = Modifier,
    ro: AssetsPositionsBannerRO,
    onView: (id: Long) -> Unit,
    onClickLink: (id: Long) -> Unit,
    onClickClose: (id: Long) -> Unit,
) {
    // The key is a constant, so the effect runs once when the banner enters composition.
    // Recomposition does not restart it, so a later change to ro sends no second onView.
    LaunchedEffect(true) {
        if (ro.visible) {
            onView(ro.id)
        }
    }
    PrexCard(
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        backgroundColor = PrexTheme.color.neutral7,
        contentPadding = PaddingValues(16.dp),
    ) {
        Content(
            ro = ro,
            modifier = Modifier.fillMaxWidth(),
            onView = {},
            onClickLink = onClickLink,
            onClickClose = onClickClose,
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: AssetsPositionsBannerRO,
    onView: (id: Long) -> Unit,
    onClickLink: (id: Long) -> Unit,
    onClickClose: (id: Long) -> Unit,
) {

    // When Content is called from AssetsPositionsBanner, the empty lambda makes this block do
    // nothing. A direct caller passing a real onView would get the same once-per-composition
    // report.
    LaunchedEffect(true) {
        if (ro.visible) {
            onView(ro.id)
        }
    }

    // The Text column carries weight(1f), so it absorbs the leftover width while the logo, button
    // and icon keep their own sizes, spaced 12dp apart.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // logo
        if (ro.image.isNotEmpty()) {
            // The logo is drawn only when image is non-empty. Without it, the text column starts
            // at the row edge.
            SymbolImage(modifier = Modifier.size(32.dp), model = ro.image)
        }
        //text
        Text(
            modifier = Modifier.weight(1f).taid(AssetAID.assetBannerTitle(1)),
            ro = ro,
        ) { onClickLink(ro.id) }
        // button
        if (ro.buttonText.isNotEmpty()){
            // The button is shown only for non-empty buttonText. It forwards the same banner id
            // through onClickLink as the text link does.
            Button(
                onClick = { onClickLink(ro.id) },
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = PrexTheme.color.primaryBlue,
                ),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp)
            ) {
                PrexText(
                    text = ro.buttonText,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.white,
                )
            }
        }
        // close button
        if (ro.closable) {
            // The icon is aligned to the top of the row rather than centered like its siblings.
            // The close callback is attached through singleClickable.
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Top)
                    .singleClickable { onClickClose(ro.id) }
                    .taid(AssetAID.assetBannerIcon(1)),
                2131231084, // close icon drawable resource
                tint = PrexTheme.color.white,
            )
        }
    }
}

/**
 * The title is always drawn, up to two lines. The subtitle and link appear only when their strings
 * are non-empty.
 */
@Composable
private fun Text(
    modifier: Modifier = Modifier,
    ro: AssetsPositionsBannerRO,
    onClick: () -> Unit,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = ro.primaryText,
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.white,
            maxLines = 2,
        )
        if (ro.secondaryText.isNotEmpty()) {
            PrexText(
                text = ro.secondaryText,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.white,
                maxLines = 2,
            )
        }
        if(ro.linkText.isNotEmpty()){
            // Only the link text reacts to taps, not the whole column. Here onClick is the lambda
            // from Content that calls onClickLink(ro.id).
            TextLink2(
                modifier = Modifier.singleClickable(onClick),
                text = ro.linkText,
                color = PrexTheme.color.primaryBlue,
                maxLines = 1,
            )
        }
    }
}
