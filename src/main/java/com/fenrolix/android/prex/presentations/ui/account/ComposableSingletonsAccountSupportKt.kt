/*
 * Holds thirteen parameterless composable lambdas, each created once as a val of this object, so
 * every read returns the same instance. Lambda1 draws the Support heading, lambda4 shows the
 * current app language beside an arrow, and the others each draw one 20 dp icon.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.auth.localization.Localization
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

object ComposableSingletonsAccountSupportKt {
    /**
     * The Support label is a hard-coded literal with the taid tag account_sub_title_no2.
     */
    internal val lambda1: @Composable (() -> Unit) = @Composable {
        PrexText(text = "Support", modifier = Modifier.taid("account_sub_title_no2"), color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textStrongL)
    };

    /**
     * Lambdas 2, 3 and 5 to 13 each draw one 20 dp icon, and all of them except lambda7 tint it
     * white.
     */
    internal val lambda2: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_icon_my_ic_notice, tint = PrexTheme.color.white)
    };

    /**
     * This is the only icon here that is referenced by a raw numeric id instead of an R.drawable
     * constant.
     */
    internal val lambda3: @Composable (() -> Unit) = @Composable {
        // Raw drawable resource id
        PrexIcon(Modifier.size(20.dp), 2131231015, tint = PrexTheme.color.white)
    };

    internal val lambda4: @Composable (() -> Unit) = @Composable {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The per-app locales from AppCompatDelegate are joined into comma-separated language
            // tags, and findCurrentLanguage maps them to a Localization whose name is shown. This
            // read is not Compose state, so a locale change alone does not recompose it.
            PrexText(text = Localization.findCurrentLanguage(AppCompatDelegate.getApplicationLocales().toLanguageTags()).name, modifier = Modifier.taid("tab_account_sub_title_no1_wv_no2_value"), color = PrexTheme.color.neutral3, style = PrexTheme.typeScale.textRegularM)
            // An 8 dp arrow is drawn with no tint argument, so it keeps PrexIcon's default tint.
            PrexIcon(Modifier.size(8.dp).taid("tab_account_sub_title_no2_wv_no1"), R.drawable.ic_icon_ic_arrow)
        }
    };

    internal val lambda5: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_invite_friends, tint = PrexTheme.color.white)
    };

    internal val lambda6: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_settings_trading_competition, tint = PrexTheme.color.white)
    };

    internal val lambda7: @Composable (() -> Unit) = @Composable {
        // Unlike the other icons here, no white tint is passed, so this icon uses PrexIcon's
        // default tint.
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_filled_document_text)
    };

    internal val lambda8: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_promotions, tint = PrexTheme.color.white)
    };

    internal val lambda9: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_icon_my_ic_guide, tint = PrexTheme.color.white)
    };

    internal val lambda10: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_icon_my_ic_contract, tint = PrexTheme.color.white)
    };

    internal val lambda11: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_icon_my_ic_faq, tint = PrexTheme.color.white)
    };

    internal val lambda12: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_icon_my_ic_contact, tint = PrexTheme.color.white)
    };

    internal val lambda13: @Composable (() -> Unit) = @Composable {
        PrexIcon(Modifier.size(20.dp), R.drawable.ic_icon_my_ic_close_account, tint = PrexTheme.color.white)
    };
}
