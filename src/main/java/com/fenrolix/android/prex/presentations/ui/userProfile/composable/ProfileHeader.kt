/*
 * Builds two Compose profile headers: one for the viewer's own profile, with an edit button and an
 * optional airdrop-code row, and one for another user's profile, with follow and notification
 * controls. Both draw the same top section from their parameters. That section is a wrapping row
 * of chips and badges, the name, tappable follower and following counts, and a row of social
 * icons. Each part is dimmed with prexPlaceholder while isLoading is true. The headers keep no
 * mutable state: taps leave through callbacks, and UserFollowButton sits between UserProfileHeader
 * and FollowButton to block follow taps while a follow change is pending.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.profile.UserProfileVO
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable.FollowButton
import com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable.FollowNotificationButton
import com.fenrolix.core.component.PnLRanking
import com.fenrolix.core.component.PnLRankingBadge
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.pnLRanking
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.component.underline
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * Header for the viewer's own profile. Every value arrives from the caller, and every tap is
 * reported through a callback; nothing is fetched here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MyProfileHeader(
  isLoading: Boolean,
  isVip: Boolean,
  name: String,
  followers: String,
  following: String,
  ranking: PnLRanking? = null,
  isInfluencer: Boolean,
  weeklyTop10Count: Int = 0,
  airdropCode: String?= null,
  socials: List<UserProfileVO.Social> = emptyList(),
  onButtonClick: () -> Unit = {},
  onSocialClick: (UserProfileVO.Social) -> Unit = {},
  onFollowersClick: () -> Unit = {},
  onFollowingClick: () -> Unit = {},
  onAirdropClick: () -> Unit = {},
) {
  Box {
    Column(
      modifier = Modifier.padding(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp,
        bottom = 32.dp
      )
    ) {
      // FlowRow moves chips onto a new line when they don't fit, with 4dp between chips both
      // across and down. fillMaxWidth makes the loading placeholder span the whole content width.
      FlowRow(
        modifier = Modifier.fillMaxWidth().prexPlaceholder(isLoading),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
      ) {
        // Exactly one of the VIP or basic chip is always added, so the row is never empty, even
        // when no other badge applies.
        if (isVip) {
          ProfileVIPChip()
        } else {
          ProfileBasicChip()
        }
        if (ranking != null) {
          PnLRankingBadge(ranking)
        }
        if (isInfluencer) {
          InfluencerBadge()
        }
        // Only a positive count shows the chip. For example, 5 shows Top10Chip(5), while 0 or any
        // negative value shows nothing.
        if (weeklyTop10Count > 0) {
          Top10Chip(weeklyTop10Count)
        }
      }

      Spacer(Modifier.height(8.dp))
      // maxLines = Int.MAX_VALUE lets a long name wrap onto as many lines as it needs instead of
      // being cut. widthIn(min = 80.dp) keeps the placeholder visible when the name is short or
      // empty.
      PrexText(
        name,
        style = PrexTheme.typeScale.titleStrongM,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        modifier = Modifier
          .widthIn(min = 80.dp)
          .prexPlaceholder(isLoading)
        , maxLines = Int.MAX_VALUE
      )

      Spacer(Modifier.height(8.dp))
      // One placeholder modifier on the outer Row covers both counts and the divider together.
      Row(
        modifier = Modifier.prexPlaceholder(isLoading),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The followers string is shown exactly as passed in, so any number formatting must be
        // done by the caller.
        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier.singleClickable(onClick = onFollowersClick),
        ) {
          PrexText(
            text = followers,
            style = PrexTheme.typeScale.textStrongM.copy(fontWeight = FontWeight.SemiBold),
            color = PrexTheme.fdsColor.contentDefaultLevel4
          )
          Spacer(Modifier.width(4.dp))
          PrexText(
            text = "Followers",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2
          )
        }

        // The explicit 14dp height sets how tall the 1dp divider between the two counts is drawn.
        VerticalDivider(
          modifier = Modifier
            .padding(horizontal = 10.dp)
            .height(14.dp),
          thickness = 1.dp,
          color = PrexTheme.fdsColor.borderDefaultLevel1,
        )

        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier.singleClickable(onClick = onFollowingClick),
        ) {
          PrexText(
            text = following,
            style = PrexTheme.typeScale.textStrongM.copy(fontWeight = FontWeight.SemiBold),
            color = PrexTheme.fdsColor.contentDefaultLevel4
          )
          Spacer(Modifier.width(4.dp))
          PrexText(
            text = "Following",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2
          )
        }
      }

      // When the list is empty, the whole row is skipped, including its 16dp top padding, so no
      // empty gap is left.
      if (socials.isNotEmpty()) {
        Row(
          modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(20.dp),
          verticalAlignment = Alignment.Top
        ) {
          // remember keyed on social and onSocialClick reuses the same click lambda across
          // recompositions. It builds a new one only when the item or the handler changes, so each
          // icon always reports its own Social.
          socials.forEach { social ->
            PrexAsyncSvgImage(
              model = social.iconUrl,
              modifier = Modifier
                .size(20.dp)
                .singleClickable(onClick = remember(social, onSocialClick) { { onSocialClick(social) } }),
            )
          }
        }
      }

      // The airdrop row appears for any non-null code and adds 20dp of space above itself. When
      // the code is null, the row and its spacer are both left out.
      if (airdropCode != null) {
        Spacer(Modifier.height(20.dp))
        // singleClickable comes before background and padding, so the touch area includes the 12dp
        // by 10dp padding around the label.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .singleClickable(onClick = onAirdropClick)
            .background(
              PrexTheme.fdsColor.bgAccentSecondaryTint,
              RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          PrexIcon(
            resId = R.drawable.icon_push_v2_16,
            modifier = Modifier.size(16.dp),
            tint = PrexTheme.fdsColor.contentDefaultLevel3
          )
          Spacer(Modifier.width(4.dp))
          PrexText(
            text = "BOMBIE airdrop code",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
          )
          // The weighted spacer takes all the free width, which pushes the code and the arrow icon
          // to the end edge of the row.
          Spacer(Modifier.weight(1f))
          PrexText(
            text = airdropCode,
            style = PrexTheme.typeScale.textRegularM.copy(fontWeight = FontWeight.SemiBold),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            modifier = Modifier.underline(PrexTheme.fdsColor.contentDefaultLevel4, 1.4.dp, 1.8.dp)
          )
          Spacer(Modifier.width(4.dp))
          PrexIcon(
            resId = R.drawable.icon_arrow_export,
            modifier = Modifier.size(14.dp),
            tint = PrexTheme.fdsColor.contentDefaultLevel4
          )
        }
      }

      Spacer(Modifier.height(32.dp))

      // The lambda is remembered with isLoading as a key so that it is rebuilt when loading ends.
      // If it weren't, the lambda would keep the old value isLoading = true and ignore taps after
      // the data has loaded.
      Button(
        modifier = Modifier.fillMaxWidth().prexPlaceholder(isLoading),
        onClick = remember(isLoading, onButtonClick) { {
          // Clicks are ignored while the placeholder is shown
          if(isLoading.not()) { onButtonClick() }
        } },
        hierarchy = ButtonHierarchy.Secondary,
        colorSet = DefaultButtonColorSet.Neutral,
        size = ButtonSize.Medium(false),
      ) {
        PrexText(text = "Edit profile")
      }
    }
  }
}

/**
 * Renders the header in its loading state with every badge switched on. socials and airdropCode
 * keep their defaults, so the social row and the airdrop row are not drawn.
 */
@Preview
@Composable
fun MyProfileHeaderPreview() {
  Surface(
    color = PrexTheme.color.neutral6
  ) {
    MyProfileHeader(
      isLoading = true,
      isVip = true,
      name = "Sample-user",
      followers = "9999",
      following = "999",
      ranking = pnLRanking(1),
      isInfluencer = true,
      weeklyTop10Count = 5,
    )
  }
}

/**
 * Header for another user's profile. Its top section matches MyProfileHeader, and follow controls
 * take the place of the edit button and the airdrop row. The follow state and the notification
 * state come from the caller, and changes are reported back through onFollowChange and
 * onNotifyClick.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UserProfileHeader(
  isLoading: Boolean,
  isVip: Boolean,
  name: String,
  followers: String,
  following: String,
  socials: List<UserProfileVO.Social> = emptyList(),
  isFollowed: Boolean,
  isFollowDisabled: Boolean,
  isNotifyEnabled: Boolean,
  isNotifyDisabled: Boolean,
  ranking: PnLRanking? = null,
  isInfluencer: Boolean = false,
  weeklyTop10Count: Int = 0,
  onFollowChange: (Boolean) -> Unit = {},
  onNotifyClick: () -> Unit = {},
  onSocialClick: (UserProfileVO.Social) -> Unit = {},
  onFollowersClick: () -> Unit = {},
  onFollowingClick: () -> Unit = {},
) {
  Box {
    Column(
      modifier = Modifier.padding(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp,
        bottom = 32.dp
      )
    ) {
      // Unlike the own-profile header, this FlowRow has no fillMaxWidth. It takes only the width
      // its chips need, and so does its loading placeholder.
      FlowRow(
        modifier = Modifier.prexPlaceholder(isLoading),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
      ) {
        if (isVip) {
          ProfileVIPChip()
        } else {
          ProfileBasicChip()
        }
        // A null ranking leaves out the PnL badge. It is also the default, so callers without
        // ranking data can skip the argument.
        if (ranking != null) {
          PnLRankingBadge(ranking)
        }
        if (isInfluencer) {
          InfluencerBadge()
        }
        if (weeklyTop10Count > 0) {
          Top10Chip(weeklyTop10Count)
        }
      }

      Spacer(Modifier.height(8.dp))
      PrexText(
        name,
        style = PrexTheme.typeScale.titleStrongM,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        modifier = Modifier
          .widthIn(min = 80.dp)
          .prexPlaceholder(isLoading)
        , maxLines = Int.MAX_VALUE
      )

      Spacer(Modifier.height(8.dp))
      Row(
        modifier = Modifier.prexPlaceholder(isLoading),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The followers and following rows have their own singleClickable modifiers, so each count
        // reports its own tap separately.
        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier.singleClickable(onClick = onFollowersClick),
        ) {
          PrexText(
            text = followers,
            style = PrexTheme.typeScale.textStrongM.copy(fontWeight = FontWeight.SemiBold),
            color = PrexTheme.fdsColor.contentDefaultLevel4
          )
          Spacer(Modifier.width(4.dp))
          PrexText(
            text = "Followers",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2
          )
        }

        VerticalDivider(
          modifier = Modifier
            .padding(horizontal = 10.dp)
            .height(14.dp),
          thickness = 1.dp,
          color = PrexTheme.fdsColor.borderDefaultLevel1,
        )

        Row(
          verticalAlignment = Alignment.CenterVertically,
          modifier = Modifier.singleClickable(onClick = onFollowingClick),
        ) {
          PrexText(
            text = following,
            style = PrexTheme.typeScale.textStrongM.copy(fontWeight = FontWeight.SemiBold),
            color = PrexTheme.fdsColor.contentDefaultLevel4
          )
          Spacer(Modifier.width(4.dp))
          PrexText(
            text = "Following",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2
          )
        }
      }

      if (socials.isNotEmpty()) {
        Row(
          modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(20.dp),
          verticalAlignment = Alignment.Top
        ) {
          // Each icon gets a remembered lambda tied to its own social entry, as in
          // MyProfileHeader, so the taps of different icons never mix.
          socials.forEach { social ->
            PrexAsyncSvgImage(
              model = social.iconUrl,
              modifier = Modifier
                .size(20.dp)
                .singleClickable(onClick = remember(social, onSocialClick) { { onSocialClick(social) } }),
            )
          }
        }
      }

      // The 24dp gap above the follow controls is smaller than the 32dp gap above the own-profile
      // edit button.
      Spacer(Modifier.height(24.dp))
      // isLoading only sets the placeholder on the follow controls. Whether a follow tap is
      // ignored depends on isFollowDisabled, which is checked inside UserFollowButton.
      UserFollowButton(
        modifier = Modifier.prexPlaceholder(isLoading),
        isFollowed = isFollowed,
        isFollowDisabled = isFollowDisabled,
        isNotifyEnabled = isNotifyEnabled,
        isNotifyDisabled = isNotifyDisabled,
        onFollowChange = onFollowChange,
        onNotifyClick = onNotifyClick,
      )
    }
  }
}

/**
 * Static preview in the followed state with notifications on, so the notification button appears
 * beside the follow button.
 */
@Preview
@Composable
private fun UserProfileHeaderPreview() {
  Surface(
    color = PrexTheme.color.neutral6
  ) {
    UserProfileHeader(
      isLoading = true,
      isVip = true,
      name = "Sample-user",
      followers = "9999",
      following = "999",
      isFollowed = true,
      isFollowDisabled = false,
      isNotifyEnabled = true,
      isNotifyDisabled = false,
      ranking = pnLRanking(1),
      isInfluencer = true,
      weeklyTop10Count = 5,
    )
  }
}

/**
 * Interactive preview with local state. onFollowChange receives the followed state from before the
 * tap, so isFollowed = !it flips it. isNotifyEnabled follows the new value, for example turning
 * true on a fresh follow.
 */
@Preview
@Composable
private fun UserProfileHeaderWithTooltipPreview() {
  Surface(
    color = PrexTheme.color.neutral6
  ) {
    // The state is created with remember inside the preview, so it lasts across recompositions
    // while the preview is shown.
    var isFollowed by remember { mutableStateOf(false) }
    var isFollowDisabled by remember { mutableStateOf(false) }
    var isNotifyEnabled by remember { mutableStateOf(false) }

    UserProfileHeader(
      isLoading = true,
      isVip = true,
      name = "Sample-user",
      followers = "9999",
      following = "999",
      isFollowed = isFollowed,
      isFollowDisabled = isFollowDisabled,
      isNotifyEnabled = isNotifyEnabled,
      isNotifyDisabled = false,
      ranking = pnLRanking(1),
      isInfluencer = true,
      weeklyTop10Count = 5,
      onFollowChange = {
        isFollowed = !it
        isNotifyEnabled = !it
        if(isFollowed) {
          isFollowDisabled = true
          isFollowDisabled = false
        }
      },
      onNotifyClick = {
        isNotifyEnabled = !isNotifyEnabled
      },
    )
  }
}

/**
 * Lays out the follow button and, only when followed, a notification toggle beside it. The
 * modifier passed in, which carries the placeholder, is applied to the surrounding Row only.
 */
@Composable
private fun UserFollowButton(
  modifier: Modifier = Modifier,
  isFollowed: Boolean,
  isFollowDisabled: Boolean,
  isNotifyEnabled: Boolean,
  isNotifyDisabled: Boolean,
  onFollowChange: (Boolean) -> Unit = {},
  onNotifyClick: () -> Unit = {},
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.Top,
  ) {
    // weight(1f) lets the follow button fill whatever width the notification button leaves.
    // isFollowDisabled does two jobs: it is passed to FollowButton as isLoading, and it is checked
    // again inside the click lambda.
    FollowButton(
      modifier = Modifier.weight(1f),
      isFollowing = isFollowed,
      isLoading = isFollowDisabled,
      size = ButtonSize.Medium(false),
      onClick = remember(
        isFollowed,
        isFollowDisabled,
        onFollowChange,
      ) { { if (isFollowDisabled.not()) onFollowChange(isFollowed) } },
    )

    // The notification button and its 8dp spacer appear only while isFollowed is true. Unfollowing
    // removes both.
    if (isFollowed) {
      Spacer(modifier = Modifier.width(8.dp))
      // isNotifyDisabled is passed as the button's isLoading, and onNotifyClick is passed straight
      // through without a remembered wrapper.
      FollowNotificationButton(
        isOn = isNotifyEnabled,
        isLoading = isNotifyDisabled,
        onClick = onNotifyClick,
      )
    }
  }
}
