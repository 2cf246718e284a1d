package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun SparkLaunchPoolDescription(
    userAction: StakeUserAction
) {
    // Plain remember keeps this only while the composable stays in composition; the panel starts
    // collapsed again after it leaves, for example on a configuration change.
    var isExpanded by remember { mutableStateOf(false) }
    // The icon turns 180 degrees when expanded and back to 0 when collapsed, animating between the
    // two on each toggle.
    val degree by animateFloatAsState(
        targetValue = if(isExpanded) 180f else 0f,
        label = "SparkLaunchPoolDescriptionIconDegree"
    )

    // Numbered circular badge followed by the step's content.
    @Composable
    fun Section(index: Int, content: @Composable () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The minimum size keeps the badge at least a 24dp circle; a wider index lets it grow
            // beyond that.
            Box(
                modifier = Modifier
                    .sizeIn(
                        minWidth = 24.dp,
                        minHeight = 24.dp,
                    )
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel2,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                PrexText(
                    text = index.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    textStyle = PrexTheme.typeScale.textStrongS,
                    color = PrexTheme.fdsColor.contentDefaultLevel5
                )
            }
            Spacer(Modifier.width(10.dp))
            content()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable {
                    // The whole header row, including the title text, toggles the panel.
                    isExpanded = !isExpanded
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            PrexText(
                text = "How to redeem a share of the launchpool\nwith your Sparks",
                textStyle = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE
            )
            // With Start arrangement, this weighted spacer takes the leftover width and pushes the
            // icon to the trailing edge.
            Spacer(Modifier.weight(1f))
            PrexIcon(
                modifier = Modifier.rotate(degrees = degree),
                iconId = R.drawable.component_v5_basic_close
            )
        }
        // The incoming content expands vertically while the outgoing content shrinks, so toggling
        // animates the panel's height instead of swapping it instantly.
        AnimatedContent(
            targetState = isExpanded,
            label = "SparkLaunchPoolDescription",
            transitionSpec = {
                expandVertically() togetherWith shrinkVertically()
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The lambda's own state is used rather than isExpanded, so during a transition
                // the outgoing copy keeps its old content. When collapsed this Column is empty,
                // which lets the animation grow from and shrink to zero height.
                if (it) {
                    Spacer(Modifier.height(16.dp))
                    Section(1) {
                        SparkLaunchPoolDescriptionStep1(
                            userAction = userAction
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    Section(2) {
                        SparkLaunchPoolDescriptionStep2()
                    }
                    Spacer(Modifier.height(16.dp))
                    Section(3) {
                        SparkLaunchPoolDescriptionStep3()
                    }
                }
            }
        }
        // The divider and warning below sit outside the animated content, so they show whether or
        // not the steps are expanded.
        Spacer(Modifier.height(12.dp))
        Divider(
            color = PrexTheme.fdsColor.borderDefaultLevel1,
            thickness = 1.dp
        )
        Spacer(Modifier.height(12.dp))
        PrexText(
            text = "* Sparks used will not be returned",
            color = PrexTheme.fdsColor.contentStateWarning,
            textStyle = PrexTheme.typeScale.textRegularM,
            maxLines = Int.MAX_VALUE,
        )
    }
}
