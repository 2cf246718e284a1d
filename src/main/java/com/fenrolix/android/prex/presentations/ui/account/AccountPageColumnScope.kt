/*
 * Provides a Compose builder for an account page: AccountPageColumnScope wraps the caller's
 * ColumnScope by delegation, so the column APIs stay available while it adds group, row and icon
 * builders. AccountActionGroup draws a padded title above a card and runs its content against this
 * same scope instance, so Item calls across all groups share one running index. AccountActionItem
 * lays out one fixed-height row that ends in a trailing slot, which defaults to AccountActionIcon.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

class AccountPageColumnScope(
    columnScope: ColumnScope
) : ColumnScope by columnScope {
    /**
     * Plain field, not Compose state: it counts the visible Items composed through this instance
     * so far, and changing it triggers no recomposition.
     */
    private var menuIndex = 0

    @Composable
    fun Item(
        visible: Boolean = true,
        content: @Composable (Int) -> Unit,
    ) {
        // Hidden items skip the callback and do not use up an index; with items A visible, B
        // hidden and C visible, A receives 0 and C receives 1.
        if (visible) {
            content(menuIndex)
            menuIndex++
        }
    }

    @Composable
    fun AccountActionGroup(
        title: @Composable () -> Unit,
        groupContent: @Composable AccountPageColumnScope.() -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            title()

            PrexCard(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = PrexTheme.color.neutral5
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Passing this scope rather than a new one keeps menuIndex counting on from
                    // earlier groups.
                    groupContent(this@AccountPageColumnScope)
                }
            }
        }
    }

    @Composable
    fun AccountActionItem(
        modifier: Modifier = Modifier,
        title: String,
        icon: @Composable () -> Unit = {},
        content: (@Composable RowScope.() -> Unit)? = null,
        badge: (@Composable () -> Unit)? = null,
        trailing: @Composable () -> Unit = {
            AccountActionIcon()
        }
    ) {
        Row(
            modifier = modifier.height(34.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            // With the 4dp spacedBy gaps on both sides, the icon and title end up 20dp apart.
            Spacer(Modifier.width(12.dp))
            PrexText(
                text = title,
                color = PrexTheme.color.neutral3,
                textAlign = TextAlign.Center,
                style = PrexTheme.typeScale.textRegularM
            )
            content?.invoke(this)
            badge?.invoke()
            // The weighted spacer takes all leftover width, which pushes trailing to the row's end
            // edge.
            Spacer(Modifier.weight(1f))
            trailing()
        }
    }

    @Composable
    fun AccountActionIcon(modifier: Modifier = Modifier) {
        PrexIcon(
            modifier = modifier.size(8.dp),
            resId = R.drawable.ic_icon_ic_arrow
        )
    }
}
