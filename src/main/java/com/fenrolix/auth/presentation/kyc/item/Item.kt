package com.fenrolix.auth.presentation.kyc.item

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.android.kotlinUtils.datetime.getFormattedDateTime
import com.fenrolix.android.kotlinUtils.datetime.getZonedDateTime
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

import java.time.ZoneId

/**
 * Builds one item per KYCLevel in enum order, then drops LEVEL_0. These whens have no else branch,
 * so adding a level won't compile until every branch maps it.
 */
fun UserKycStatusVO.items(): List<ItemRO> {
    return KYCLevel.entries.map { level ->
        val actionEnabled : Boolean = when(level){
            // LEVEL_0 and LEVEL_1 are always completed, never actionable and have no comment. The
            // VO fields are only read from LEVEL_2 up.
            KYCLevel.LEVEL_0 -> false
            KYCLevel.LEVEL_1 -> false
            KYCLevel.LEVEL_2 -> enableLevel2
            KYCLevel.LEVEL_3 -> enableLevel3
            KYCLevel.LEVEL_4 -> enableLevel4
        }
        val status : KYCLevelStatus = when(level){
            KYCLevel.LEVEL_0 -> KYCLevelStatus.COMPLETED
            KYCLevel.LEVEL_1 -> KYCLevelStatus.COMPLETED
            KYCLevel.LEVEL_2 -> level2Status
            KYCLevel.LEVEL_3 -> level3Status
            KYCLevel.LEVEL_4 -> level4Status
        }
        val message = when(level){
            KYCLevel.LEVEL_0 -> ""
            KYCLevel.LEVEL_1 -> ""
            // A null comment becomes an empty string, so ItemRO never holds null.
            KYCLevel.LEVEL_2 -> level2Comment ?: ""
            KYCLevel.LEVEL_3 -> level3Comment ?: ""
            KYCLevel.LEVEL_4 -> level4Comment ?: ""
        }
        
        // Only the level equal to gracePeriod.level gets deadline text, so at most one item shows
        // it. An empty string tells KycStatusItem to hide it.
        val gracePeriodNotification = if(level == this.gracePeriod.level){
            val condition = ZoneId.of("UTC")  ///KYC는 무조건 UTC 시간기준이다
            // Two-digit year, month and day, then 24-hour time, always rendered in UTC whatever
            // the device zone.
            val finishedAtSubmit = this.gracePeriod.finishAt.getZonedDateTime().getFormattedDateTime(
                pattern = "yy.MM.dd, HH:mm",
                zone = condition
            )
            ResourceProvider.getString(R.string.Kyc_r250311_Submit_required_documents_by_period, finishedAtSubmit) + "UTC"
        }else{
            ""
        }

        ItemRO(
            level = level,
            status = status,
            actionEnabled = actionEnabled,
            comment = message,
            gracePeriodNotification = gracePeriodNotification
        )

    }.filterNot { it.level == KYCLevel.LEVEL_0 }
}

@Composable
fun KycStatusItem(
    modifier: Modifier = Modifier,
    item: ItemRO,
    onAction: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Badge(level = item.level, status = item.status)
            // The weighted spacer pushes the deadline to the row's right edge, wrapping to at most
            // two lines.
            if(item.gracePeriodNotification.isNotEmpty()){
                Spacer(modifier = Modifier.weight(1f))
                PrexText(
                    text = item.gracePeriodNotification,
                    style = PrexTheme.typeScale.textRegularXS,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    textAlign = TextAlign.End,
                    maxLines = 2
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexIcon(
                modifier = Modifier.size(20.dp),
                iconRes = getIcon(item.level),
                tint = PrexTheme.color.neutral1
            )
            Spacer(modifier = Modifier.width(8.dp))
            PrexText(
                text = getTitle(item.level),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.textStrongL
            )
            // The weight pushes the status icon and action to the right edge, while the title
            // keeps its natural width.
            Spacer(modifier = Modifier.weight(1f))

            StatusIcon(status = item.status, modifier = Modifier.size(20.dp))
            Spacer(modifier = Modifier.width(4.dp))
            Action(status = item.status, enabled = item.actionEnabled,  onClick = onAction)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Message(modifier = Modifier.fillMaxWidth(), status = item.status, message = item.comment)
        Spacer(modifier = Modifier.width(8.dp))
    }
}


@DrawableRes
private fun getIcon(level: KYCLevel): Int {
    return when (level) {
        // LEVEL_0 and LEVEL_1 share the email icon. items() removes LEVEL_0 before display.
        KYCLevel.LEVEL_0 -> R.drawable.ic_kyc_email
        KYCLevel.LEVEL_1 -> R.drawable.ic_kyc_email
        KYCLevel.LEVEL_2 -> R.drawable.ic_kyc_photo_id
        KYCLevel.LEVEL_3 -> R.drawable.ic_kyc_residence
        KYCLevel.LEVEL_4 -> R.drawable.ic_kyc_credit_card
    }
}

/**
 * Composable because stringResource reads resources from the current composition.
 */
@Composable
private fun getTitle(level: KYCLevel): String {
    return when (level) {
        KYCLevel.LEVEL_0 -> stringResource(R.string.Kyc_r250311_Email)
        KYCLevel.LEVEL_1 -> stringResource(R.string.Kyc_r250311_Email)
        KYCLevel.LEVEL_2 -> stringResource(R.string.Kyc_r250311_Identity)
        KYCLevel.LEVEL_3 -> stringResource(R.string.Kyc_r250311_Residental_address)
        KYCLevel.LEVEL_4 -> stringResource(R.string.Kyc_r250311_Source_of_funds)
    }
}
