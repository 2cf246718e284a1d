/*
 * Turns an order's market statistics into display strings and shows them as a labelled list of
 * token stats in Compose. tokenInfoRO reads marketStats once and formats every figure into a
 * TokenInfoRO, which TokenInfo then lays out with one row per stat. DefaultItem shows a single
 * value and DateTimeItem shows a value with its date beneath. The header icon opens a bottom sheet
 * through the sheet controller taken from the composition, and the sheet's close button closes it
 * through that same controller.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.android.kotlinUtils.datetime.toLocalDateTimeString
import com.fenrolix.android.kotlinUtils.number.PrexNumberUnit
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R

import java.math.RoundingMode

/**
 * Every number is rounded down and comma-grouped, so a displayed value never exceeds the real one.
 * Market cap, volume and supply figures keep 2 decimals with the Abbreviation unit. All-time high
 * and low pass no decimals argument, so their precision is whatever that toString uses when none
 * is given.
 */
fun OrderVO.tokenInfoRO(): TokenInfoRO {
    // marketStats is read once into a local, and every field below is taken from this same object.
    val stats = marketStats
    // In "$${...}" the first $ is a literal dollar sign, because it is followed by another $
    // rather than a name or brace. Dollar amounts therefore read like "$1,234.56", while supply
    // amounts add a space and displayShortName after the number. A null maximumSupply becomes "∞";
    // its non-null branch uses !! only after the null check.
    return TokenInfoRO(
        allTimeHigh = "$${
            stats.allTimeHigh.toString(
                roundingMode = RoundingMode.DOWN,
                useComma = true,
            )
        }",
        allTimeHighDate = stats.allTimeHighDate.toLocalDateTimeString(pattern = "yyyy-MM-dd"),
        allTimeLow = "$${
            stats.allTimeLow.toString(
                roundingMode = RoundingMode.DOWN,
                useComma = true,
            )
        }",
        allTimeLowDate = stats.allTimeLowDate.toLocalDateTimeString(pattern = "yyyy-MM-dd"),
        circulatingSupply = "${
            stats.circulatingSupply.toString(
                decimals = 2,
                roundingMode = RoundingMode.DOWN,
                useComma = true,
                unit = PrexNumberUnit.Abbreviation,
            )
        } ${displayShortName}",
        fullyDilutedMarketCap = "$${
            stats.fullyDilutedMarketCap.toString(
                decimals = 2,
                roundingMode = RoundingMode.DOWN,
                useComma = true,
                unit = PrexNumberUnit.Abbreviation,
            )
        }",
        intro = stats.intro,
        marketCap = "$${
            stats.marketCap.toString(
                decimals = 2,
                roundingMode = RoundingMode.DOWN,
                useComma = true,
                unit = PrexNumberUnit.Abbreviation,
            )
        }",
        marketDominance = stats.marketDominance.toString(
            decimals = 2,
            roundingMode = RoundingMode.DOWN,
            useComma = true,
            unit = PrexNumberUnit.Percent,
        ),
        maximumSupply = if (stats.maximumSupply != null) {
            "${
                stats.maximumSupply!!.toString(
                    decimals = 2,
                    roundingMode = RoundingMode.DOWN,
                    useComma = true,
                    unit = PrexNumberUnit.Abbreviation,
                )
            } ${displayShortName}"
        } else {
            "∞"
        },
        rank = stats.rank,
        totalSupply = "${
            stats.totalSupply.toString(
                decimals = 2,
                roundingMode = RoundingMode.DOWN,
                useComma = true,
                unit = PrexNumberUnit.Abbreviation,
            )
        } ${displayShortName}",
        volume = "$${
            stats.volume24h.toString(
                decimals = 2,
                roundingMode = RoundingMode.DOWN,
                useComma = true,
                unit = PrexNumberUnit.Abbreviation,
            )
        }",
        ratioVolumeByMarketCap = stats.getVolumeRatioByMarketCap().toString(
            decimals = 2,
            roundingMode = RoundingMode.DOWN,
            useComma = true,
            unit = PrexNumberUnit.Percent,
        ),
    )
}

/**
 * Renders an already formatted TokenInfoRO and does no number formatting of its own, so any change
 * to how a value looks belongs in tokenInfoRO.
 */
@Composable
fun TokenInfo(modifier: Modifier = Modifier, ro: TokenInfoRO) {
    // The controller is read here in composition scope because the click lambda below is not
    // composable and cannot read LocalSheetController.current itself.
    val sheetController = LocalSheetController.current
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            PrexText(
                text = "Token Info",
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.titleStrongXS,
            )
            Spacer(Modifier.width(4.dp))
            // The 16dp info icon is the only thing that opens the sheet; the "Token Info" title
            // text is not clickable.
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .singleClickable {
                        // The sheet content builds TokenInfoSheet with 16dp side and top padding
                        // and 32dp bottom padding. Its close callback goes back through the same
                        // captured controller, so the sheet is opened and closed from one place.
                        sheetController.openSheet(
                            sheet = CommonBottomSheet,
                            content = {
                                TokenInfoSheet(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 16.dp,
                                            top = 16.dp,
                                            end = 16.dp,
                                            bottom = 32.dp,
                                        ),
                                    onCloseButtonClick = { sheetController.closeSheet() },
                                )
                            },
                        )
                    },
                resId = R.drawable.information_circle_icon,
                tint = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }
        Spacer(Modifier.height(16.dp))
        // The rows appear in the order of the calls below, with 12dp between each pair.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Rank is shown with a "No. " prefix, so a rank of 1 reads "No. 1". Each testTag is
            // attached only to the value text, not to the title.
            DefaultItem(title = "Rank", value = "No. ${ro.rank}", testTag = "order_form_stats_rank_value")
            DefaultItem(title = "Market cap", value = ro.marketCap, testTag = "order_form_stats_market_cap_value")
            DefaultItem(title = "Fully diluted market cap", value = ro.fullyDilutedMarketCap, testTag = "order_form_stats_full_market_cap_value")
            DefaultItem(title = "Market dominance", value = ro.marketDominance, testTag = "order_form_stats_full_market_dominance_value")
            DefaultItem(title = "Volume", value = ro.volume, testTag = "order_form_stats_full_volume_value")
            DefaultItem(title = "Volume/Market cap", value = ro.ratioVolumeByMarketCap, testTag = "order_form_stats_volume_market_cap_value")
            DefaultItem(title = "Circulating supply", value = ro.circulatingSupply, testTag = "order_form_stats_circulating_value")
            DefaultItem(title = "Maximum supply", value = ro.maximumSupply, testTag = "order_form_stats_maximum_supply_value")
            DefaultItem(title = "Total supply", value = ro.totalSupply, testTag = "order_form_stats_total_supply_value")
            // The high and low rows use DateTimeItem so that their yyyy-MM-dd dates from
            // tokenInfoRO appear under the price.
            DateTimeItem(title = "All time high", value = ro.allTimeHigh, date = ro.allTimeHighDate, testTag = "order_form_stats_all_time_high_value")
            DateTimeItem(title = "All time low", value = ro.allTimeLow, date = ro.allTimeLowDate, testTag = "order_form_stats_all_time_low_value")
        }
    }
}

/**
 * Title on the left and value on the right, pushed apart by SpaceBetween across the full width.
 * Top alignment keeps both texts lined up by their first line if either wraps.
 */
@Composable
private fun DefaultItem(title: String, value: String, testTag: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
        )
        // Only this value text receives the testTag, so the tag always points at the figure and
        // never at its label.
        PrexText(
            text = value,
            modifier = Modifier.taid(testTag),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.textRegularM,
        )
    }
}

/**
 * Same title and value layout as DefaultItem, but the right side is a column holding the tagged
 * value and, below it, the untagged date.
 */
@Composable
private fun DateTimeItem(title: String, value: String, date: String, testTag: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = title,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
        )
        // Aligning to End keeps the value and the date flush right, in line with the values of the
        // DefaultItem rows.
        Column(horizontalAlignment = Alignment.End) {
            PrexText(
                text = value,
                modifier = Modifier.taid(testTag),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textRegularM,
            )
            // A 2dp gap, plus the smaller textRegularS style for the date, separates it from the
            // value above.
            Spacer(Modifier.height(2.dp))
            PrexText(
                text = date,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularS,
            )
        }
    }
}

/**
 * Preview only, fed from TokenInfoRO.preview, so it shows that fixed data rather than any real
 * order.
 */
@Preview
@Composable
private fun TokenInfoPreview() {
    TokenInfo(ro = TokenInfoRO.preview)
}
