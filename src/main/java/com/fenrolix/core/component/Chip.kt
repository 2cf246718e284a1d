package com.fenrolix.core.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexDropDownChip(
    modifier: Modifier = Modifier,
    anchor: @Composable () -> Unit,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    items: List<PrexDropDownMenuItem>,
    selectedIndex: Int,
    itemMinWidth: Dp = 200.dp,
    backgroundColor: Color = PrexTheme.color.neutral8,
    selectItemBackgroundColor: Color = PrexTheme.color.neutral4,
    unSelectedContentColor: Color = PrexTheme.color.neutral6,
    itemBuilder: @Composable (Int) -> Unit,
    onItemSelected: (index: Int) -> Unit,
) {
    // The box never toggles itself because onExpandedChange is empty. Opening and closing depend
    // on the caller's expanded flag and onDismissRequest.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {},
    ) {
        anchor()
        // widthIn only sets a lower bound, so longer items can still make the menu wider than
        // itemMinWidth.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .widthIn(min = itemMinWidth)
                .background(backgroundColor),
        ) {
            PrexDropDownChipColumnContent(
                items,
                selectedIndex,
                selectItemBackgroundColor,
                unSelectedContentColor,
                modifier,
                onItemSelected,
                itemBuilder,
            )
        }
    }
}

@Composable
fun PrexChip(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean,
    text: String,
    @DrawableRes vectorResourceId: Int? = null,
    enabledSelectedContainerColor: Color = PrexTheme.color.neutral2,
    enabledContainerColor: Color = Color.Transparent,
    disabledSelectedContainerColor: Color = PrexTheme.color.neutral4,
    disabledContainerColor: Color = Color.Transparent,
    enabledSelectedContentColor:Color = PrexTheme.color.neutral6,
    enabledContentColor:Color = PrexTheme.color.white,
    disabledSelectedContentColor:Color = PrexTheme.color.neutral6,
    disabledContentColor:Color = PrexTheme.color.neutral4,
    selectedBorder: BorderStroke? = null,
    unselectedBorder: BorderStroke = BorderStroke(1.dp, PrexTheme.color.neutral4),
    onClick: () -> Unit,
) {
    // The four enabled/selected combinations each map to their own container colour. Disabled and
    // unselected is transparent by default.
    val containerColor =  if (enabled) {
        if (selected) enabledSelectedContainerColor else enabledContainerColor
    } else {
        if (selected) disabledSelectedContainerColor else disabledContainerColor
    }

    // contentColor is applied to the text and icon directly, not through the button colours, so it
    // follows the same four-way choice as the container.
    val contentColor =  if (enabled) {
        if (selected) enabledSelectedContentColor else enabledContentColor
    } else {
        if (selected) disabledSelectedContentColor else disabledContentColor
    }

    // By default selectedBorder is null, so a selected chip has no outline and an unselected one
    // gets a 1.dp neutral4 stroke.
    val border = if (selected) {
        selectedBorder
    } else {
        unselectedBorder
    }

    // Both container slots get the already-resolved containerColor, so the enabled/selected choice
    // above decides the fill even when the button is disabled, instead of the button's default
    // disabled colour.
    OutlinedButton(
        onClick = singleClickable(onClick),
        modifier = modifier
            .defaultMinSize(minWidth = 54.dp)
            .height(36.dp),
        enabled = enabled,
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            disabledContainerColor = containerColor,
        ),
        border = border,
        contentPadding = PaddingValues(
            start = 16.dp,
            end = if(vectorResourceId==null)16.dp else 12.dp
        )
    ){
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            PrexText(
                text = text,
                color = contentColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = if(selected)PrexTheme.typeScale.textStrongM
                        else PrexTheme.typeScale.textRegularM
            )
            // The icon is drawn only for a non-null resource id, matching the narrower end padding
            // above.
            vectorResourceId?.let {
                PrexIcon(
                    icon = vectorResourceId,
                    tint = contentColor
                )
            }
        }
    }
}

@Composable
fun NonSelectablePrexChip(
    modifier: Modifier = Modifier,
    border: BorderStroke = BorderStroke(1.dp, PrexTheme.color.neutral4),
    containerColor: Color = Color.Transparent,
    contentColor:Color = PrexTheme.color.white,
    shape: Shape = RoundedCornerShape(100.dp),
    text: String,
    @DrawableRes vectorResourceId: Int? = null,
    onClick: () -> Unit,
) {
    // enabled is false, so the button draws with its disabled colours. That is why
    // disabledContainerColor is set to the same containerColor.
    OutlinedButton(
        onClick = singleClickable(onClick),
        modifier = modifier
            .defaultMinSize(minWidth = 54.dp)
            .height(36.dp),
        enabled = false,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor,
            disabledContainerColor = containerColor,
        ),
        border = border,
        contentPadding = PaddingValues(
            start = 16.dp,
            end = if (vectorResourceId == null) 16.dp else 12.dp
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PrexText(
                text = text,
                color = contentColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = PrexTheme.typeScale.textRegularM,
            )
            vectorResourceId?.let { it ->
                PrexIcon(
                    icon = it,
                    tint = contentColor,
                )
            }
        }
    }
}

@Composable
fun VIPChipWithLogo(
    modifier: Modifier = Modifier,
    showDot: Boolean = false,
){
    UserStatusChipBase(
        modifier = modifier,
        content = {
            PrexLogo(18.dp)
        },
        text = stringResource(R.string.common_user_tier_vip),
        showDot = showDot
    )
}

@Composable
fun BasicChipWithLogo(
    modifier: Modifier = Modifier,
    showDot: Boolean = false,
){
    UserStatusChipBase(
        modifier = modifier,
        content = {
            PrexLogo(18.dp)
        },
        text = stringResource(R.string.common_user_tier_basic),
        showDot = showDot
    )
}

@Composable
fun VIPChipWithProfile(
    modifier: Modifier = Modifier,
    showDot: Boolean = false,
){
    UserStatusChipBase(
        modifier = modifier,
        content = {
            PrexIcon(
                icon = R.drawable.ic_prex_profile_32,
                size = 24.dp
            )
        },
        text = stringResource(R.string.common_user_tier_vip),
        showDot = showDot
    )
}

@Composable
fun BasicChipWithProfile(
    modifier: Modifier = Modifier,
    showDot: Boolean = false,
){
    UserStatusChipBase(
        modifier = modifier,
        content = {
            PrexIcon(
                icon = R.drawable.ic_prex_profile_32,
                size = 24.dp
            )
        },
        text = stringResource(R.string.common_user_tier_basic),
        showDot = showDot
    )
}

/**
 * This is the shared layout for the tier chips. Callers differ only in the leading content (an
 * 18.dp logo or a 24.dp profile icon inside a 28.dp-high row) and the tier label.
 */
@Composable
private fun UserStatusChipBase(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    text: String,
    showDot: Boolean
){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .height(28.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel3,
                    shape = RoundedCornerShape(10000.dp),
                )
                .padding(
                    start = 1.dp,
                    end = 8.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            Box(
                contentAlignment = Alignment.TopStart
            ){
                content()
                // The dot is declared after content, so it draws on top of it. TopEnd plus the
                // (-2.dp, 2.dp) offset pulls it 2.dp inward from the top-right corner.
                if(showDot) {
                    PrexIcon(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(
                                x=-2.dp,
                                y=2.dp
                            ),
                        icon = R.drawable.ellipse_icon,
                    )
                }
            }

            PrexText(
                text = text,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = 1,
                style = PrexTheme.typeScale.textStrongM,
            )

        }
    }
}
