/*
 * Two Compose bottom sheets about converting a bonus balance to USDT. One is for VIP users and
 * shows the balance with a convert button. The other is for basic users and links to VIP
 * eligibility. Both wrap their content in CommonBottomSheetView with the same neutral background,
 * padding and end-aligned close icon. The caller owns all state and passes it in as parameters and
 * callbacks, so the sheets only render and forward clicks. In the VIP sheet, isLoading both
 * changes the button content and stops the convert callback from firing.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.VIPExclusiveBadge
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Renders the VIP variant. bonusBalance is shown as given with no formatting, and the unit text
 * next to it is always the literal USDT, whatever icon bonusCurrencyIcon points to.
 */
@Composable
fun BonusConversionForVIPBottomSheet(bonusBalance: String, bonusCurrencyIcon: String, usdtCurrencyIcon: String, isLoading: Boolean, onCloseButtonClick: () -> Unit, onConvertButtonClick: () -> Unit) {
    CommonBottomSheetView(
        Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 32.dp
            )
    ) {
        // The close callback goes through singleClickable, the same wrapper the convert button
        // uses for its handler, and align(Alignment.End) pins the icon to the sheet's trailing
        // edge.
        PrexIcon(
            Modifier
                .taid("assets_convert_to_usdt_type_no1_bottom_sheet_close")
                .align(Alignment.End)
                .singleClickable(onCloseButtonClick),
            R.drawable.ic_close_white
        )
        VIPExclusiveBadge()
        Spacer(Modifier.height(8.dp))
        PrexText(
            text = stringResource(CoreR.string.Assets_r250401_Convert_usdt_bonus_to_usdt),
            modifier = Modifier.taid("assets_convert_to_usdt_type_no1_bottom_sheet_headline"),
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.neutral1
        )
        Spacer(Modifier.height(8.dp))
        // maxLines is set to Int.MAX_VALUE so the description can wrap over as many lines as the
        // text needs.
        PrexText(
            text = stringResource(CoreR.string.Assets_r250401_Converting_usdt_bonus_to_usdt_description),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral3,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(16.dp))
        // This sheet does not pass a horizontal alignment to CommonBottomSheetView, so the icon
        // row is centered on its own with align; the basic sheet centers all its children instead.
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Source and target currency icons are loaded from the given models at a fixed 40dp,
            // with the arrow icon between them and 16dp of space on each side.
            PrexAsyncSvgImage(
                model = bonusCurrencyIcon,
                modifier = Modifier.size(40.dp)
            )
            Spacer(Modifier.width(16.dp))
            PrexIcon(resId = CoreR.drawable.ic_progress_indicator_arrows)
            Spacer(Modifier.width(16.dp))
            PrexAsyncSvgImage(
                model = usdtCurrencyIcon,
                modifier = Modifier.size(40.dp)
            )
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = PrexTheme.color.neutral7, shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            PrexText(
                text = stringResource(CoreR.string.Assets_r250401_Total),
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.color.neutral1,
            )
            // The weighted spacer takes up the leftover width, so the Total label stays at the
            // start and the amount group is pushed to the end edge.
            Spacer(Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If bonusBalance is an empty string, only the USDT suffix is visible in this
                // group.
                PrexText(
                    text = bonusBalance,
                    style = PrexTheme.typeScale.titleStrongXS,
                    color = PrexTheme.color.neutral1,
                    modifier = Modifier.taid("assets_convert_to_usdt_type_no1_bottom_sheet_total_usdt")
                )
                Spacer(Modifier.width(8.dp))
                PrexText(
                    text = "USDT",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.color.neutral3,
                )
            }

        }
        Spacer(Modifier.height(24.dp))
        // The button is never disabled, so it keeps its primary blue color while loading, and
        // repeat taps during a conversion are dropped by the isLoading check in the handler.
        Button(
            // Clicks are ignored while a conversion is loading
            onClick = singleClickable {
                if(!isLoading) {
                    onConvertButtonClick()
                }
            },
            modifier = Modifier
                .taid("assets_convert_to_usdt_type_no1_bottom_sheet_convert_btn")
                .fillMaxWidth()
                .heightIn(min = 46.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue
            ),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
        ) {
           // isLoading is passed on so the label area can reflect the in-progress state, while the
           // check above blocks the action itself.
           ConvertToUsdtRowContent(
               isLoading = isLoading,
           )
        }
    }
}

/**
 * Renders the basic-user variant, which has no balance and no loading state; it only forwards the
 * close tap and the eligibility tap.
 */
@Composable
fun BonusConversionForBasicBottomSheet(onCloseButtonClick: () -> Unit, onSeeYourVIPEligibilityClick: () -> Unit) {
    // Passing CenterHorizontally centers every child by default; the close icon below overrides
    // this with its own align(Alignment.End).
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(PrexTheme.color.neutral5)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 32.dp
            ),
        horizontal = Alignment.CenterHorizontally
    ) {
        PrexIcon(
            Modifier
                .taid("assets_convert_to_usdt_type_no2_bottom_sheet_close")
                .align(Alignment.End)
                .singleClickable(onCloseButtonClick),
            R.drawable.ic_close_white
        )
        PrexIcon(painter = painterResource(R.drawable.png_img_vip_crown))
        Spacer(Modifier.height(12.dp))
        PrexText(
            text = stringResource(CoreR.string.Assets_r250401_Available_for_vip_member_only),
            modifier = Modifier.taid("assets_convert_to_usdt_type_no2_bottom_sheet_headline"),
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.color.neutral1
        )
        Spacer(Modifier.height(4.dp))
        // TextAlign.Center centers each wrapped line of the description, matching the centered
        // layout of the sheet.
        PrexText(
            text = stringResource(CoreR.string.Assets_r250401_Convert_usdt_bonus_to_usdt_vip_only_description),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral3,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
        Spacer(Modifier.height(24.dp))
        // onClick is handed the callback directly, without singleClickable or a loading check, and
        // there is no minimum height, unlike the VIP convert button.
        Button(
            modifier = Modifier
                .taid("assets_convert_to_usdt_type_no2_bottom_sheet_see_vip_eligibility_btn")
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue
            ),
            onClick = onSeeYourVIPEligibilityClick
        ) {
            SeeVipEligibilityButtonLabel()
        }
    }
}
