/*
 * Renders the body of a KYC nudge bottom sheet from a NudgeRO.KycRequiredNudgeRO. It shows a
 * title, a deadline sentence built from ro.finishAt, a status card driven by ro.status and
 * ro.level, and a full-width action button. The only outside state it uses is the sheet controller
 * read from LocalSheetController, and the button's handler calls it to close the sheet after the
 * caller's callback runs. All visible text is written as literals in this function rather than
 * read from resources.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.kotlinUtils.datetime.getFormattedDateTime
import com.fenrolix.android.kotlinUtils.datetime.getZonedDateTime
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme

import java.time.ZoneId

@Composable
fun KycRequiredNudgeBottomSheet(
    ro: NudgeRO.KycRequiredNudgeRO,
    onClickKycVerification: () -> Unit,
) {
    // Reads the controller supplied by the enclosing composition; the remembered button handler
    // below captures it to dismiss the sheet.
    val sheetController = LocalSheetController.current

    // Padding is set only on the start, top and end edges, so the gap under the button comes
    // entirely from the trailing 16.dp Spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexIcon(
            modifier = Modifier.size(56.dp),
            resId = R.drawable.ic_inform_24px,
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrexText(
            modifier = Modifier.fillMaxWidth(),
            text = "KYC required",
            style = PrexTheme.typeScale.titleStrongM,
            textAlign = TextAlign.Start,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrexText(
            modifier = Modifier.fillMaxWidth(),
            string = buildAnnotatedString {
                // This first sentence keeps the outer style passed to PrexText; only the deadline
                // sentence appended after it gets the explicit span style.
                append("Your document needs resubmission due to the reason below.")
                withStyle(
                    style = PrexTheme.typeScale.textRegularM.copy(
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                    ).toSpanStyle(),
                ) {
                    // The deadline is formatted with pattern yy.MM.dd, HH:mm in the UTC zone: a
                    // two-digit year, month and day, a comma, then 24-hour time. The literal UTC
                    // suffix must stay in step with the zone argument, or the label would name the
                    // wrong time zone.
                    append(
                        " Provide updated documents required below by ${
                            ro.finishAt.getZonedDateTime().getFormattedDateTime(
                                "yy.MM.dd, HH:mm",
                                zone = ZoneId.of("UTC"),
                            )
                        } UTC to maintain your verification status.",
                    )
                }
            },
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Status card on a level-2 background with 4.dp rounded corners; both its header row and
        // its message depend on ro.status.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PrexTheme.fdsColor.bgDefaultLevel2, RoundedCornerShape(4.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                PrexIcon(
                    modifier = Modifier
                        .size(16.dp),
                    resId = R.drawable.ic_inform_16px,
                    tint = PrexTheme.fdsColor.contentStateNegative,
                )

                // Only RESUBMIT and REJECTED get a header label; every other status takes the else
                // branch.
                PrexText(
                    text = when(ro.status) {
                        KYCLevelStatus.RESUBMIT -> "Resubmission Required"
                        KYCLevelStatus.REJECTED -> "Rejected"
                        else -> ""
                    },
                    style = PrexTheme.typeScale.textStrongM,
                    textAlign = TextAlign.Start,
                    color = PrexTheme.fdsColor.contentStateNegative,
                )

                // The weighted spacer takes the leftover row width, pushing ro.level to the
                // trailing edge whatever the label's length.
                Spacer(modifier = Modifier.weight(1f))

                PrexText(
                    text = ro.level,
                    style = PrexTheme.typeScale.textStrongM,
                    textAlign = TextAlign.Start,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            PrexText(
                modifier = Modifier.fillMaxWidth(),
                text = when(ro.status) {
                    KYCLevelStatus.RESUBMIT -> "Please resubmit your application."
                    KYCLevelStatus.REJECTED -> "Proof of address is a document with your full name and current residential address, issued within the last 3 months."
                    else -> "REJECTED"
                },
                style = PrexTheme.typeScale.textRegularXS,
                textAlign = TextAlign.Start,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Keyed on the callback and the controller, so the lambda is rebuilt only when either
        // changes and singleClickable gets the same function across recompositions.
        val kycButtonOnClick = remember(onClickKycVerification, sheetController) {
            {
                // The caller's callback runs before closeSheet, so whatever it starts is issued
                // while the sheet is still shown.
                onClickKycVerification()
                sheetController.closeSheet()
            }
        }

        // The button receives the remembered handler after it has been wrapped by singleClickable.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = kycButtonOnClick.singleClickable(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.color.primaryBlue,
            ),
            contentPadding = PaddingValues(15.dp),
        ) {
            PrexText(
                text = "KYC verification",
                style = PrexTheme.typeScale.textStrongM,
            )
        }

        // Provides the sheet's bottom spacing, since the column's padding leaves the bottom edge
        // at zero.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
