/*
 * Builds the four bottom sheets opened from the ongoing launch-airdrop card: two chip-claim
 * confirmations, a balance warning, and an event info sheet. Each one reads the sheet controller
 * from LocalSheetController. It then lays out its content in CommonBottomSheetView with the same
 * full-width, neutral5-background container padded 16 dp by 32 dp, and ends with a single action.
 * That action always closes the current sheet through the controller first and only then calls the
 * caller's callback. Balance amounts and names arrive as ready-made strings and are placed into
 * the text unchanged.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * Confirms a regular chip claim; displayShortName goes into the headline verbatim, so "BTC"
 * renders "You claimed your BTC chip!".
 */
@Composable
fun ClaimSuccessBottomSheet(
    displayShortName: String,
    onClickClose: () -> Unit,
) {
    // Read during composition so the button lambda can dismiss whichever sheet is hosting this
    // content.
    val sheetController = LocalSheetController.current
    // Padding comes after background in the modifier chain, so the neutral5 fill also covers the
    // padded margin around the children.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontal = Alignment.CenterHorizontally,
    ) {
        // The emoji header sets only a 48 sp font size through a plain TextStyle instead of a
        // theme type scale.
        PrexText(
            text = "🎉",
            style = TextStyle(
                fontSize = 48.sp,
            )
        )
        Spacer(Modifier.height(16.dp))
        // maxLines = Int.MAX_VALUE lets a long name wrap over as many lines as needed instead of
        // being cut off.
        PrexText(
            text = "You claimed your $displayShortName chip!",
            style = PrexTheme.typeScale.titleStrongS,
            textAlign = TextAlign.Center,
            color = PrexTheme.color.neutral1,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(4.dp))
        // The embedded \n forces the line break at a fixed point, whatever the screen width.
        PrexText(
            text = "The more you collect, the higher the chance\nfor a larger position",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral3,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(24.dp))
        // remember is keyed on both the controller and onClickClose, so the lambda is rebuilt when
        // either changes and a recomposed caller's newer callback is the one that runs.
        Button(
            onClick = singleClickable(
                remember(sheetController, onClickClose) {
                    {
                        // Dismissal is requested before the caller's callback runs; reversing the
                        // two would let the callback act while this sheet is still open.
                        sheetController.closeSheet()
                        onClickClose()
                    }
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.primaryBlue),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            content = {
                PrexText(text = "OK", style = PrexTheme.typeScale.textStrongL)
            }
        )

    }
}

/**
 * Confirms a special chip claim; reqBalance is inserted as given, so "100" renders "maintain a 100
 * USDT balance". The spacers here are 2 dp, tighter than the 4 dp gap in the regular claim sheet.
 */
@Composable
fun SpecialClaimSuccessSheet(
    reqBalance: String,
    onClickClose: () -> Unit,
) {
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontal = Alignment.CenterHorizontally,
    ) {
        PrexText(
            text = "🎉",
            style = TextStyle(
                fontSize = 48.sp,
            )
        )
        Spacer(Modifier.height(16.dp))
        Title("You claimed your special chip!")
        Spacer(Modifier.height(2.dp))
        PrexText(
            text = "Make sure to maintain a $reqBalance USDT balance to keep your special chip in effect!",
            style = PrexTheme.typeScale.textRegularM,
            textAlign = TextAlign.Center,
            color = PrexTheme.color.neutral1,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(2.dp))
        // The footnote uses the smallest type scale, textXXS, in muted neutral3 to set it below
        // the main condition text.
        PrexText(
            text = "*You may lose your eligibility to win up to specific amounts if this condition isn't met",
            style = PrexTheme.typeScale.textXXS,
            textAlign = TextAlign.Center,
            color = PrexTheme.color.neutral3,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(24.dp))
        // Same close-then-callback pattern as the regular claim sheet; the named arguments are
        // only ordered differently, so the Button looks the same.
        Button(
            onClick = singleClickable(
                remember(sheetController, onClickClose) {
                    {
                        sheetController.closeSheet()
                        onClickClose()
                    }
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.primaryBlue),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            shape = RoundedCornerShape(4.dp),
            content = {
                PrexText(text = "OK", style = PrexTheme.typeScale.textStrongL)
            }
        )

    }
}

/**
 * Warns that the required balance isn't met. It shows a 24 dp warning icon instead of the emoji,
 * and its single Deposit action hands control to onClickDeposit after the sheet is closed.
 */
@Composable
fun BalanceRequiredSheet(
    reqBalance: String,
    onClickDeposit: () -> Unit,
) {
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp),
        horizontal = Alignment.CenterHorizontally,
    ) {
        PrexIcon(
            modifier = Modifier.size(24.dp),
            resId = R.drawable.ic_warning,
        )
        Spacer(Modifier.height(16.dp))
        Title("Check balance to participate")
        Spacer(Modifier.height(2.dp))
        PrexText(
            text = "Maintain a $reqBalance USDT balance during the event to continue participating.",
            style = PrexTheme.typeScale.textRegularM,
            textAlign = TextAlign.Center,
            color = PrexTheme.color.neutral1,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(24.dp))
        // Keyed on onClickDeposit rather than a close callback, so a new deposit handler from the
        // caller replaces the remembered lambda.
        Button(
            onClick = singleClickable(
                remember(sheetController, onClickDeposit) {
                    {
                        sheetController.closeSheet()
                        onClickDeposit()
                    }
                }
            ),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.primaryBlue),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            shape = RoundedCornerShape(4.dp),
            content = {
                PrexText(text = "Deposit", style = PrexTheme.typeScale.textStrongL)
            }
        )
    }
}

/**
 * Explains the event rules. Unlike the other three sheets, it passes no horizontal alignment, so
 * its children take CommonBottomSheetView's default alignment rather than being centered.
 */
@Composable
fun InfoBottomSheet(
    reqBalance: String,
    onClickLearnMore: () -> Unit,
) {
    val sheetController = LocalSheetController.current
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(horizontal = 16.dp, vertical = 32.dp),
    ) {
        // Uses the larger titleStrongM scale because this heading titles the whole sheet, not a
        // single result.
        Title("Launch Airdrop", style = PrexTheme.typeScale.titleStrongM)
        Spacer(Modifier.height(20.dp))
        // Each rule section follows the same pattern: a Subtitle, an 8 dp gap, a muted neutral3
        // Message, then a 16 dp gap before the next section.
        Subtitle("Collect chips until new listing")
        Spacer(Modifier.height(8.dp))
        Message(
            "Come to the Launch Airdrop tab and collect chips daily.\nCollect as many chips for a larger position prize.",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3
        )
        Spacer(Modifier.height(16.dp))
        Subtitle("Position prize amount")
        Spacer(Modifier.height(8.dp))
        Message(
            "Prizes will vary up to 1000 USDT for participants with the max amount of chips.\u00A0",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3
        )
        Spacer(Modifier.height(16.dp))
        Subtitle("Position reveal")
        Spacer(Modifier.height(8.dp))
        Message(
            "The positions will be revealed at the end of the event. Margin, direction, and leverage will be randomly formed depending on the number of participant pool. The actual initial margin and quantity may differ at the time of new listing.",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3
        )
        Spacer(Modifier.height(16.dp))
        // The balance requirement is drawn in lightYellow to stand out from the neutral3 rule text
        // above; reqBalance is placed into it unchanged.
        Message(
            text = "* $reqBalance USDT balance required throughout the event. In case your balance falls below, you will lose all participation rights",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.lightYellow
        )
        Spacer(Modifier.height(16.dp))
        // The only action here is the link text itself. singleClickable is applied in its modifier
        // form with the remembered close-then-callback lambda, whereas the Buttons above receive
        // it through onClick.
        LinkText(
            text = "Learn more about Launch Airdrop",
            modifier = Modifier
                .singleClickable(
                    onClick = remember(sheetController, onClickLearnMore) {
                        {
                            sheetController.closeSheet()
                            onClickLearnMore()
                        }
                    }
                )
        )
    }
}
