/*
 * Three composable lambdas are kept as object properties so the notification center page can reuse
 * the same instances instead of building new ones. The first fills the app bar title slot. The
 * second is a notice row placed inside the lazy list. The third is a fixed spacer that closes the
 * list. The title's test tag uses the same string as NotificationCenterAID.NotificationTitleNo1.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The title lambda receives a PrexAppBarStyle but does not use it. In the notice, the outer
 * padding comes before the rounded background, so the box sits inside 16 dp side margins and a 20
 * dp top margin. The inner 8 dp padding then insets the text within that box. Setting maxLines to
 * Int.MAX_VALUE lets the notice wrap as far as it needs without being cut off.
 */
object ComposableSingletonsNotificationCenterPageKt {
    // App bar title
    internal val lambda1: @Composable RowScope.(PrexAppBarStyle) -> Unit = {
        PrexText(
            text = "Notification center",
            modifier = Modifier.taid("notification_title_no1"),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongXS,
        )
    }

    // Notice shown above the list until the first pull-to-refresh
    internal val lambda2: @Composable LazyItemScope.() -> Unit = {
        PrexText(
            text = "Pull-to-refresh will mark all notifications as read  \uD83E\uDDF9",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .background(PrexTheme.fdsColor.bgDefaultLevel1, RoundedCornerShape(4.dp))
                .padding(8.dp),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM,
        )
    }

    // Bottom spacing of the list
    internal val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(56.dp))
    }
}
