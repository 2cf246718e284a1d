/*
 * Builds the notification settings screen: a scaffold with a back-arrow app bar around a body that
 * lists notification groups, each with an on/off switch. The page gets its view model from Hilt
 * and collects its RO state with lifecycle awareness. It sends resume, pull-to-refresh, switch and
 * "Allow" events through `viewModel.userAction`. The body keeps a local refreshing flag that
 * follows `ro.isRefreshing`, and the system back button and the app bar arrow both end in
 * `navigateUp`.
 */
package com.fenrolix.android.prex.presentations.ui.notificationcenter.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.component.PrexSwitch
import com.fenrolix.android.prex.presentations.ui.notificationcenter.NotificationCenterAID
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun NotificationCenterSettingsPage() {
    // `hiltViewModel()` scopes the view model to the nearest ViewModelStoreOwner, so
    // recompositions get the same instance.
    val viewModel: NotificationCenterSettingsViewModel = hiltViewModel()
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)

    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is only drawn once the screen is visible again.
    val notificationCenterSettingsRO by viewModel.notificationCenterSettingsRO.collectAsStateWithLifecycle()

    val userAction = viewModel.userAction
    // Fires on every ON_RESUME, not only the first, so returning to the screen from elsewhere
    // reports a resume each time.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        userAction.onPageResumed()
    }

    // Sends system back through the same `navigateUp` as the app bar arrow, replacing the default
    // back behaviour.
    BackHandler {
        viewModel.navigateUp()
    }

    PrexScaffold(
        modifier = Modifier.fillMaxSize()
            .background(PrexTheme.color.neutral6),
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier.taid("back_icon"),
                    onClick = viewModel::navigateUp
                ),
                title = { PrexText(text = stringResource(id = R.string.notification_setting_title), style = PrexTheme.typeScale.textStrongL) },
            )
        }
    ) {
        // The body receives only the state snapshot and the action interface, never the view model
        // itself.
        NotificationCenterSettingsBody(
            ro = notificationCenterSettingsRO,
            userAction = userAction
        )
    }
}

@Composable
private fun NotificationCenterSettingsBody(
    ro: NotificationCenterSettingsRO,
    userAction: NotificationCenterSettingsUserAction,
) {
    // This local flag drives the spinner. A pull sets it true at once, before the view model
    // reports a refresh.
    var isRefreshing by remember { mutableStateOf(false) }
    // `onRefresh` runs when the user releases a pull past the threshold; the state reads
    // `isRefreshing` to position the indicator.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            isRefreshing = true
            userAction.pullToRefresh()
        }
    )
    // Copies the view model's refresh state into the local flag. It reruns when `ro.isRefreshing`
    // or the local flag changes, so a pull cannot leave the flag stuck on.
    LaunchedEffect(ro.isRefreshing, isRefreshing) {
        isRefreshing = ro.isRefreshing
    }

    Box(
        modifier = Modifier.fillMaxSize()
            .pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The banner shows only when app notifications are not allowed, and it pushes the
            // description and list down.
            if (ro.showAppNotificationNotAllowedNotice) {
                NotificationCenterSettingsDisabledNotice(userAction)
            }

            Spacer(modifier = Modifier.height(20.dp))
            PrexText(
                text = "Enable/disable your push notification, and in-app notification alerts. Disabling will automatically mark notifications as read.",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = PrexTheme.color.neutral3,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Placed after fixed-height children in a Column, `fillMaxSize` takes only the height
            // left over, so the list scrolls within that space.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
                    .padding(horizontal = 16.dp),
            ) {
                // The switch shows the inverse of `isSuppressed`: a group with `isSuppressed =
                // false` shows "on". Turning it off sends `checked = false` with that group's
                // `code`.
                items(ro.notificationGroupList) { notificationGroup ->
                    NotificationCenterSettingsItem(
                        title = notificationGroup.name,
                        description = notificationGroup.description,
                        checked = !notificationGroup.isSuppressed,
                        onCheckedChange = { checked ->
                            userAction.onClickNotificationGroupSwitch(checked, notificationGroup.code)
                        })
                }

                // A trailing 60dp gap lets the last group scroll clear of the bottom edge.
                item {
                    Spacer(modifier = Modifier.height(60.dp))
                }

            }
        }

        // It is declared after the Column in the Box, so it draws on top of the list at the top
        // centre and follows the local flag.
        PullRefreshIndicator(
            refreshing = isRefreshing, state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun NotificationCenterSettingsDisabledNotice(action: NotificationCenterSettingsUserAction) {
    // The banner row holds an icon, then the message, which takes the width left over via
    // `weight(1f)`, then the clickable "Allow" action at the end.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(PrexTheme.color.neutral7)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        PrexIcon(
            resId = R.drawable.ic_notification_center_settings_bell_disabled
        )
        Spacer(modifier = Modifier.width(12.dp))
        PrexText(
            text = "Allow Exampleapp to send you notification in OS Settings",
            modifier = Modifier.weight(1f),
            color = PrexTheme.color.white,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS
        )

        // `singleClickable` is applied before `padding`, so the tap area includes the 16dp
        // horizontal padding as well as the label and arrow. `IntrinsicSize.Max` sizes the row to
        // its tallest child.
        Row(
            modifier = Modifier.height(IntrinsicSize.Max)
                .singleClickable(
                    onClick = {
                        action.onClickAllowAppNotification()
                    }
                )
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = "Allow",
                color = PrexTheme.color.primaryBlue,
                style = PrexTheme.typeScale.textStrongS
            )
            PrexIcon(
                modifier = Modifier.taid("tab_notification_setting_allow"),
                resId = R.drawable.ic_notification_center_settings_disabled_arrow,
            )
        }
    }
}

/**
 * One settings row: the title and description on the left and a switch on the right. The callback
 * receives the switch's new value, and the caller maps it back to a group.
 */
@Composable
internal fun NotificationCenterSettingsItem(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(PrexTheme.color.neutral5),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // `weight(1f)` makes the switch measure first, and the text column fills the rest, so long
        // titles wrap instead of pushing the switch off screen.
        Column(
            modifier = Modifier.weight(1f)
                .padding(16.dp)
        ) {
            PrexText(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                color = PrexTheme.color.neutral1,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM
            )
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                text = description,
                modifier = Modifier
                    .fillMaxWidth(),
                color = PrexTheme.color.neutral3,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM
            )
        }

        // The tag is built from both the title and the `checked` value, so it changes whenever the
        // switch flips.
        PrexSwitch(
            modifier = Modifier
                .taid(NotificationCenterAID.TabNotificationSetting(title, checked))
                .padding(top = 2.dp, end = 8.5.dp),
            checked = checked,
            onCheckedChange = {
                onCheckedChange(it)
            })
    }
}
