package com.fenrolix.library.fds.foundation.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Semantic colour tokens of the design system. The constructor takes the dark-theme values that
 * [defaultPrexFDSColor] names; the tokens the parts read (bg, content, border, gradients) are taken
 * from those values where one fits, else from [FDSPaletteColors].
 */
@Immutable
class FDSSemanticColors(
    val backgroundCanvasNormalDarkValue: Color,
    val backgroundCanvasElevatedDarkValue: Color,
    val backgroundContentDarkValue: Color,
    val backgroundPressedDarkValue: Color,
    val backgroundContentElevatedDarkValue: Color,
    val backgroundAccentDarkValue: Color,
    val backgroundAccentPressedDarkValue: Color,
    val backgroundInverseCanvasNormalDarkValue: Color,
    val backgroundInverseCanvasElevatedDarkValue: Color,
    val backgroundPositiveSubtleDarkValue: Color,
    val backgroundPositiveSubtlePressedDarkValue: Color,
    val backgroundNegativeSubtleDarkValue: Color,
    val backgroundNegativeSubtlePressedDarkValue: Color,
    val backgroundAccentSubtleDarkValue: Color,
    val backgroundBoxNormalDarkValue: Color,
    val backgroundBoxHoverDarkValue: Color,
    val backgroundTagNegativeDarkValue: Color,
    val backgroundTagNegativeSubtleDarkValue: Color,
    val backgroundTagPositiveSubtleDarkValue: Color,
    val backgroundTagAccentSubtleDarkValue: Color,
    val backgroundTagNegativeTertiaryDarkValue: Color,
    val backgroundTagPositiveTertiaryDarkValue: Color,
    val backgroundTagWarningTertiaryDarkValue: Color,
    val backgroundVeilNormalDarkValue: Color,
    val backgroundQuaternaryDarkValue: Color,
    val backgroundModalDarkValue: Color,
    val backgroundMaterialDarkValue: Color,
    val borderOpaqueDarkValue: Color,
    val borderSubDarkValue: Color,
    val borderPressedDarkValue: Color,
    val borderHairDarkValue: Color,
    val borderInverseDarkValue: Color,
    val borderAccentDarkValue: Color,
    val borderAccentPressedDarkValue: Color,
    val borderPositiveSubtleDarkValue: Color,
    val borderPositiveSubtlePressedDarkValue: Color,
    val borderNegativeSubtleDarkValue: Color,
    val borderNegativeSubtlePressedDarkValue: Color,
    val borderAccentSubtleDarkValue: Color,
    val borderAccentSubtlePressedDarkValue: Color,
    val borderNegativeTertiaryDarkValue: Color,
    val borderNegativeTertiaryPressedDarkValue: Color,
    val borderPositiveTertiaryDarkValue: Color,
    val borderPositiveQuaternaryDarkValue: Color,
    val borderPositiveQuaternaryPressedDarkValue: Color,
    val borderNegativeQuaternaryDarkValue: Color,
    val borderNegativeQuaternaryPressedDarkValue: Color,
    val borderWarningQuaternaryDarkValue: Color,
    val borderWarningQuaternaryPressedDarkValue: Color,
    val borderInverseQuaternaryDarkyValue: Color,
    val borderInverseQuaternaryPressedDarkyValue: Color,
    val textHighEmphasisDarkValue: Color,
    val textMidEmphasisDarkValue: Color,
    val textLowEmphasisDarkValue: Color,
    val textInverseDarkValue: Color,
    val textAccentDarkValue: Color,
    val textAccentPressedDarkValue: Color,
    val textNegativeDarkValue: Color,
    val textNegativePressedDarkValue: Color,
    val textPositiveDarkValue: Color,
    val textPositivePressedDarkValue: Color,
    val textNegativeSubtleDarkValue: Color,
    val textPositiveSubtleDarkValue: Color,
    val textWarningSubtleDarkValue: Color,
    val textNegativeTertiaryDarkValue: Color,
    val textPositiveTertiaryDarkValue: Color,
    val textNegativeQuaternaryDarkValue: Color,
    val textNegativeQuaternaryPressedDarkValue: Color,
    val textAccentQuaternaryDarkValue: Color,
    val textAccentQuaternaryPressedDarkValue: Color,
    val orderbookGradientBuyListValue: List<Color>,
    val orderbookGradientSellListValue: List<Color>,
    val backgroundCanvasTransparentDarkValue: Color,
) {
    // Backgrounds
    val bgDefaultLevel0: Color get() = backgroundCanvasNormalDarkValue
    val bgDefaultLevel1: Color get() = backgroundCanvasElevatedDarkValue
    val bgDefaultLevel2: Color get() = backgroundContentDarkValue
    val bgDefaultLevel3: Color get() = backgroundPressedDarkValue
    val bgDefaultLevel4: Color get() = backgroundContentElevatedDarkValue
    val bgAccentPrimary: Color get() = backgroundAccentDarkValue
    val bgAccentPrimaryHover: Color get() = backgroundAccentPressedDarkValue
    val bgAccentSecondary: Color get() = backgroundInverseCanvasNormalDarkValue
    val bgAccentSecondaryHover: Color get() = backgroundInverseCanvasElevatedDarkValue
    val bgAccentBuy: Color get() = backgroundPositiveSubtleDarkValue
    val bgAccentBuyHover: Color get() = backgroundPositiveSubtlePressedDarkValue
    val bgAccentSell: Color get() = backgroundNegativeSubtleDarkValue
    val bgAccentSellHover: Color get() = backgroundNegativeSubtlePressedDarkValue
    val bgAccentPrimaryTint: Color get() = backgroundAccentSubtleDarkValue
    val bgAccentSecondaryTint: Color get() = backgroundBoxNormalDarkValue
    val bgAccentSecondaryTintHover: Color get() = backgroundBoxHoverDarkValue
    val bgAccentSellTint: Color get() = backgroundTagNegativeSubtleDarkValue
    val bgAccentBuyTint: Color get() = backgroundTagPositiveSubtleDarkValue
    val bgAccentNewTint: Color get() = backgroundTagAccentSubtleDarkValue
    val bgAccentPromotionTint: Color get() = backgroundTagAccentSubtleDarkValue
    val bgStateNegativeTint: Color get() = backgroundTagNegativeDarkValue
    val bgStatePositiveTint: Color get() = backgroundTagPositiveTertiaryDarkValue
    val bgStateWarningTint: Color get() = backgroundTagWarningTertiaryDarkValue
    val bgInteractionHover: Color get() = backgroundVeilNormalDarkValue
    val bgInteractionDisabled: Color get() = backgroundQuaternaryDarkValue
    val bgInteractionDim: Color get() = backgroundModalDarkValue
    val transparent: Color get() = backgroundCanvasTransparentDarkValue

    // Contents
    val contentDefaultLevel0: Color get() = FDSPaletteColors.Black.colorValue
    val contentDefaultLevel1: Color get() = FDSPaletteColors.Gray500.colorValue
    val contentDefaultLevel2: Color get() = FDSPaletteColors.Gray600.colorValue
    val contentDefaultLevel3: Color get() = FDSPaletteColors.Gray800.colorValue
    val contentDefaultLevel4: Color get() = FDSPaletteColors.Gray900.colorValue
    val contentDefaultLevel2_0d7: Color get() = contentDefaultLevel2.copy(alpha = 0.7f)
    val contentDefaultLevel4_0d7: Color get() = contentDefaultLevel4.copy(alpha = 0.7f)
    val contentDefaultLevel5: Color get() = FDSPaletteColors.White.colorValue
    val contentAccentInfo: Color get() = FDSPaletteColors.Blue500.colorValue
    val contentAccentInfoHover: Color get() = FDSPaletteColors.Blue400.colorValue
    val contentAccentBuy: Color get() = FDSPaletteColors.Green500.colorValue
    val contentAccentBuyHover: Color get() = FDSPaletteColors.Green400.colorValue
    val contentAccentSell: Color get() = FDSPaletteColors.Red500.colorValue
    val contentAccentSellHover: Color get() = FDSPaletteColors.Red400.colorValue
    val contentAccentNew: Color get() = FDSPaletteColors.Indigo700.colorValue
    val contentAccentNewHover: Color get() = FDSPaletteColors.Indigo600.colorValue
    val contentAccentPromotion: Color get() = FDSPaletteColors.Indigo600.colorValue
    val contentAccentPromotionHover: Color get() = FDSPaletteColors.Indigo500.colorValue
    val contentAccentVIP: Color get() = FDSPaletteColors.Yellow700.colorValue
    val contentStateNegative: Color get() = FDSPaletteColors.Red500.colorValue
    val contentStateNegativeHover: Color get() = FDSPaletteColors.Red400.colorValue
    val contentStatePositive: Color get() = FDSPaletteColors.Green500.colorValue
    val contentStatePositiveHover: Color get() = FDSPaletteColors.Green400.colorValue
    val contentStateWarning: Color get() = FDSPaletteColors.Yellow500.colorValue
    val contentStateWarningHover: Color get() = FDSPaletteColors.Yellow400.colorValue
    val contentInteractionHover: Color get() = FDSPaletteColors.Gray700.colorValue
    val contentInteractionDisabled: Color get() = FDSPaletteColors.Gray400.colorValue

    // Borders
    val borderDefaultLevel1: Color get() = FDSPaletteColors.Gray200.colorValue
    val borderDefaultLevel2: Color get() = FDSPaletteColors.Gray300.colorValue
    val borderDefaultLevel3: Color get() = FDSPaletteColors.Gray500.colorValue
    val borderDefaultLevel4: Color get() = FDSPaletteColors.Gray900.colorValue
    val borderAccentInfo: Color get() = borderAccentDarkValue
    val borderAccentInfoHover: Color get() = borderAccentPressedDarkValue
    val borderAccentBuy: Color get() = borderPositiveSubtleDarkValue
    val borderAccentBuyHover: Color get() = borderPositiveSubtlePressedDarkValue
    val borderAccentSell: Color get() = borderNegativeSubtleDarkValue
    val borderAccentSellHover: Color get() = borderNegativeSubtlePressedDarkValue
    val borderAccentNew: Color get() = borderAccentSubtleDarkValue
    val borderAccentNewHover: Color get() = borderAccentSubtlePressedDarkValue
    val borderAccentPromotion: Color get() = FDSPaletteColors.Indigo600.colorValue
    val borderAccentPromotionHover: Color get() = FDSPaletteColors.Indigo500.colorValue
    val borderStateNegative: Color get() = borderNegativeTertiaryDarkValue
    val borderStatePositive: Color get() = borderPositiveSubtleDarkValue
    val borderStateWarning: Color get() = borderWarningQuaternaryDarkValue
    val borderInteractionDisabled: Color get() = backgroundQuaternaryDarkValue
    val borderInteractionHover: Color get() = borderOpaqueDarkValue

    // Gradients
    val vipGradient: List<Color> get() = orderbookGradientBuyListValue
    val promotionGradient: List<Color> get() = orderbookGradientSellListValue

    // Other names callers use for the tokens above
    val backgroundDefaultLevel1: Color get() = bgDefaultLevel1
    val bgDefaultPrimary: Color get() = bgDefaultLevel0
    val bgFillLevel0: Color get() = bgDefaultLevel2
    val contentDefaultPrimary: Color get() = contentDefaultLevel4
    val contentDefaultTertiary: Color get() = contentDefaultLevel2
    val textDefaultPrimary: Color get() = contentDefaultLevel4
    val fgDefaultNormal: Color get() = contentDefaultLevel4
    val fgDefaultSubtle: Color get() = contentDefaultLevel2
    val contentStaticLevel5: Color get() = FDSPaletteColors.White.colorValue
    val contentStateDisabled: Color get() = contentInteractionDisabled
    val constantContentInverse: Color get() = contentDefaultLevel0
    val textOnInteractionEmphasis: Color get() = contentDefaultLevel5
    val staticLightLabelPrimary: Color get() = FDSPaletteColors.White.colorValue
    val staticDarkLabelPrimary: Color get() = FDSPaletteColors.Black.colorValue
}
