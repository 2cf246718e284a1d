/*
 * Renders a bottom sheet that nudges the user toward VIP: a close icon, a crown image, a two-tone
 * title, a fixed description, a benefits link, a card showing progress toward an achievement, and
 * a full-width call-to-action button. All changing text and the progress value come from the
 * AlmostVIPNudgeRO passed in, and the composable keeps no state of its own. Each user action goes
 * to its own callback, and onShow runs once when the sheet enters composition. Taps on the close
 * icon, the link and the button all go through singleClickable.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexHorizontalProgressBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.ProgressBarColors
import com.fenrolix.core.component.TextLink3
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.theme.VIPGradientLegacy

/**
 * ro supplies every piece of text that changes, and the progress fraction, shown in the
 * achievement card and on the button. The four lambdas let the caller decide what showing,
 * closing, opening benefits and the bottom button do.
 */
@Composable
fun AlmostVIPNudge(
    ro: NudgeRO.AlmostVIPNudgeRO,
    onShow: () -> Unit,
    onClickCloseButton: () -> Unit,
    onClickViewVIPBenefitsButton: () -> Unit,
    onClickBottomCTAButton: () -> Unit,
) {
    // LaunchedEffect is keyed on Unit, so onShow runs once when the sheet first enters
    // composition, not again on recomposition. If the sheet leaves composition and comes back, it
    // runs again.
    LaunchedEffect(Unit) {
        onShow()
    }
    // Children are centred horizontally by default. The close icon overrides this with align(End).
    // The bottom padding is twice the top padding.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 32.dp),
        horizontal = Alignment.CenterHorizontally
    ) {
        // 닫기 버튼
        PrexIcon(
            modifier = Modifier
                .align(Alignment.End)
                .singleClickable(onClickCloseButton),
            resId = R.drawable.ic_close_white
        )
        // VIP 히어로 이미지
        PrexIcon(painter = painterResource(R.drawable.png_img_vip_crown))

        Spacer(
            modifier = Modifier
                .height(12.dp)
        )
        // 제목
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is split into two texts so that "VIP!" can take a gradient brush while the
            // first part stays solid white. The Row adds no spacing, so the trailing space in
            // "You're almost " provides the gap between the words.
            PrexText(
                text = "You're almost ",
                color = PrexTheme.color.white,
                style = PrexTheme.typeScale.titleStrongM
            )
            // copy(brush = VIPGradientLegacy) keeps the titleStrongM size and weight and only
            // swaps the paint for the gradient.
            PrexText(
                text = "VIP!",
                style = PrexTheme.typeScale.titleStrongM.copy(brush = VIPGradientLegacy)
            )
        }
        Spacer(
            modifier = Modifier
                .height(4.dp)
        )
        // 설명
        PrexText(
            text = "Get VIP access and\nenjoy up to 3,000 USDT prizes daily",
            color = PrexTheme.color.neutral3,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
        // View VIP benefits 링크
        TextLink3(
            text = "View VIP benefits",
            modifier = Modifier
                .singleClickable(onClickViewVIPBenefitsButton),
        )
        // This is the widest gap in the upper section, and it separates the link from the
        // achievement card.
        Spacer(
            modifier = Modifier
                .height(20.dp)
        )
        // 업적 카드
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = PrexTheme.color.neutral6,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = PrexTheme.color.neutral4,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 남은 거리 메시지
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The remaining-distance message comes straight from ro and is drawn in the VIP
                // accent colour. The FlowRow fills the card's width, so a long message wraps
                // inside the card.
                PrexText(
                    text = ro.remainingMessage,
                    color = PrexTheme.fdsColor.contentAccentVIP,
                    style = PrexTheme.typeScale.textStrongL
                )
            }

            Spacer(
                modifier = Modifier
                    .height(12.dp)
            )
            // 업적 상태
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // sizeIn sets only minimums, so the badge is at least a 16dp circle but grows with
                // longer text. On a non-square box, CircleShape rounds by half the shorter side,
                // so a wider badge becomes a pill.
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = 16.dp, minHeight = 16.dp)
                        .background(
                            color = PrexTheme.color.white,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // align(Center) on the text overrides the Box's TopStart contentAlignment, so
                    // the badge text is centred. Its neutral6 colour matches the card background
                    // and reads as a cut-out on the white badge.
                    PrexText(
                        text = ro.achievementBadgeText,
                        color = PrexTheme.color.neutral6,
                        style = PrexTheme.typeScale.textStrongS,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // The achievement type title and the period that follows are separated by the
                // Row's 4dp spacing.
                PrexText(
                    text = ro.achievementTypeTitle,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongS
                )
                PrexText(
                    text = ro.achievementPeriod,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularXS
                )
            }

            // This gap separates the status row from the progress bar. The bar takes
            // ro.achievementRate as its fill value, and RoundedCornerShape(50) rounds the ends of
            // its 6dp track into half-circles.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
            )

            // 프로그레스 바
            PrexHorizontalProgressBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp),
                progress = ro.achievementRate,
                shape = RoundedCornerShape(50),
                progressBarColor = ProgressBarColors.PurpleGradient,
                color = PrexTheme.color.neutral4,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // 현재/목표 금액
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The achieved and threshold strings are end-aligned and placed next to each other
                // with no spacing. Any separator between them, such as a slash, must therefore be
                // part of the strings themselves.
                PrexText(
                    text = ro.achieved,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.textStrongS
                )
                PrexText(
                    text = ro.threshold,
                    color = PrexTheme.fdsColor.contentDefaultLevel2,
                    style = PrexTheme.typeScale.textRegularXS
                )
            }
        }
        // This is the gap before the call-to-action button. Button takes clicks as a lambda rather
        // than a modifier, so onClickBottomCTAButton is wrapped with the function-type
        // singleClickable() instead of the Modifier form used elsewhere in this sheet.
        Spacer(
            modifier = Modifier
                .height(24.dp)
        )
        // 하단 버튼
        Button(
            onClick = onClickBottomCTAButton.singleClickable(),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue
            ),
            contentPadding = PaddingValues(
                horizontal = 24.dp,
                vertical = 16.dp
            ),
        ) {
            // The button label comes from ro.buttonText, so the wording of the call to action is
            // decided by whoever builds the model.
            PrexText(
                text = ro.buttonText,
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongM
            )
        }
    }
}
