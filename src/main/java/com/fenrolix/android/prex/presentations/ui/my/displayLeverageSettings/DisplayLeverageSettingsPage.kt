/*
 * Shows a settings screen where the user chooses one of two leverage display modes and confirms
 * the choice. The page collects the view model's state and passes its current type to the content,
 * together with the view model's handlers for going back, selecting and confirming. The content
 * keeps its own selection, which resets whenever the incoming type changes. It reports each radio
 * tap at once and enables Confirm only while that selection differs from the incoming type.
 */
package com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.entities.my.displayLeverageSetting.DisplayLeverageType
import com.fenrolix.android.prex.presentations.ui.component.TitleDescControlRadioType
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun DisplayLeverageSettingsPage(
    viewModel: DisplayLeverageSettingsViewModel,
) {
    // Reading value here makes the page recompose on each new state, and collection follows the
    // lifecycle, so no updates arrive while the screen is stopped.
    val ro = viewModel.roFlow.collectAsStateWithLifecycle().value
    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back(
                    onClick = viewModel::navigateUp,
                ),
                title = {
                    Text(text = "Display Leverage Settings")
                },
            )
        },
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 24.dp, start = 16.dp, end = 16.dp, bottom = 24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The ro type is the saved baseline that the content compares its local selection
            // against, and the method references send each tap straight to the view model.
            DisplayLeverageSettingsContent(
                type = ro.type,
                onClickDisplayLeverageType = viewModel::onClickDisplayLeverageType,
                onClickConfirm = viewModel::onClickConfirm,
            )
        }
    }
}

@Composable
fun DisplayLeverageSettingsContent(
    type: DisplayLeverageType,
    onClickDisplayLeverageType: (type: DisplayLeverageType) -> Unit,
    onClickConfirm: (type: DisplayLeverageType) -> Unit,
) {
    // Keying remember on type throws the local choice away whenever a new type arrives: if the
    // user picked Effective while type was Position and type then becomes Effective, the selection
    // resets to Effective and Confirm turns off.
    var currentDisplayLeverageType by remember(type) {
        mutableStateOf(type)
    }
    Column {
        PrexCard(
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(16.dp),
        ) {
            val positionLeverageDesc = "The leverage on your position will show the originally selected leverage."
            val effectiveLeverageDesc = "The leverage on your position will show the notional value of the position divided by the maximum available margin."
            Column {
                // Each onClick updates the local selection before calling the callback, so the
                // handler gets the newly picked value and both rows stay mutually exclusive.
                TitleDescControlRadioType(
                    title = "Position leverage",
                    checked = currentDisplayLeverageType == DisplayLeverageType.Position,
                    desc = positionLeverageDesc,
                    onClick = {
                        currentDisplayLeverageType = DisplayLeverageType.Position
                        onClickDisplayLeverageType(currentDisplayLeverageType)
                    },
                )
                Spacer(modifier = Modifier.height(32.dp))
                TitleDescControlRadioType(
                    title = "Effective leverage",
                    checked = currentDisplayLeverageType == DisplayLeverageType.Effective,
                    desc = effectiveLeverageDesc,
                    onClick = {
                        currentDisplayLeverageType = DisplayLeverageType.Effective
                        onClickDisplayLeverageType(currentDisplayLeverageType)
                    },
                )
            }
        }
        // The weight makes this spacer take the height left over in the Column, which pushes the
        // Confirm button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The first argument to buttonColors is the enabled background, and the neutral tokens
        // style the disabled state.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            onClick = {
                onClickConfirm(currentDisplayLeverageType)
            },
            enabled = type != currentDisplayLeverageType,
            colors = ButtonDefaults.buttonColors(
                PrexTheme.color.primaryBlue,
                disabledBackgroundColor = PrexTheme.color.neutral4,
                disabledContentColor = PrexTheme.color.neutral3
            )
        ) {
            Text(
                text = "Confirm",
                style = PrexTheme.typeScale.titleStrongS,
                color = PrexTheme.fdsColor.bgDefaultPrimary,
            )
        }
    }
}
