/*
 * Declares every typed remote config entry as a singleton key object that carries its remote name,
 * its expected Java class and a default value. RemoteConfigRepositoryV2.get takes such a key and
 * returns the same T, so callers need no casts. List keys record only the erased List class, so
 * getList takes the element class as a separate argument. The companion exposes a hand-picked
 * subset of keys for debug tooling, and the nested Test class lets tests build keys with any
 * settings.
 */
package com.fenrolix.core.repository.remoteConfig

import com.fenrolix.android.entities.etc.BottomSheetVO
import com.fenrolix.android.entities.etc.LowTradingCostBannerVO

/**
 * type is a raw Class, so for a generic T such as List<*> it holds only List and loses the element
 * type. No object here overrides fetchWhenUpdated, so all of them keep true; only Test must pass
 * it explicitly.
 */
sealed class RemoteConfigKey<T>(
    val key: String,
    val type: Class<T>,
    val defaultValue: T,
    val fetchWhenUpdated: Boolean = true,
) {
    /**
     * The three tooltip keys differ only in key string and default copy, and each default builds a
     * BottomSheetVO from a title and a description alone.
     */
    data object VIPPoolToolTipBottomSheet : RemoteConfigKey<BottomSheetVO>(
        key = "vipEarnPoolToolTipBottomSheet",
        type = BottomSheetVO::class.java,
        defaultValue = BottomSheetVO(
            title = "VIP Earn Pool tooltip",
            description = "A daily reward pool of 1,000 USDT, exclusively for VIPs, distributed based on balance up to 50,000 USDT.",
        ),
    )

    data object TradeEarnPoolToolTipBottomSheet : RemoteConfigKey<BottomSheetVO>(
        key = "tradeEarnPoolToolTipBottomSheet",
        type = BottomSheetVO::class.java,
        defaultValue = BottomSheetVO(
            title = "Trade Earn Pool tooltip",
            description = "A daily reward pool of 2,000 USDT, exclusively for VIPs who have traded over 3M in the last 15 days, distributed based on balance up to 50,000 USDT.",
        ),
    )

    data object EarnPoolToolTipBottomSheet : RemoteConfigKey<BottomSheetVO>(
        key = "earnPoolToolTipBottomSheet",
        type = BottomSheetVO::class.java,
        defaultValue = BottomSheetVO(
            title = "Earn Pool",
            description = "A daily reward pool of 2,000 USDT, exclusively for VIPs with last 15 days trade volume ≥ 3M, distributed based on balance up to 50,000 USDT.",
        ),
    )

    /**
     * Feature flags: this one, PositionModeSettingEnabled, OrderByQtyEnabled, LazyLoadingEnable
     * and SpotEnable default to false, while ChartDummyInBgEnabled defaults to true.
     */
    data object LossProtectionAvailable : RemoteConfigKey<Boolean>(
        key = "lossProtectionAvailable",
        type = Boolean::class.java,
        defaultValue = false,
    )

    data object ChartDummyInBgEnabled : RemoteConfigKey<Boolean>(
        key = "chartDummyInBgEnabled",
        type = Boolean::class.java,
        defaultValue = true,
    )

    data object AppUpdateApkLink : RemoteConfigKey<String>(
        key = "appUpdateApkLink",
        type = String::class.java,
        defaultValue = "https://static.example/apk/app.apk",
    )

    /**
     * The default description is four paragraphs joined by string concatenation, each separated by
     * a blank line.
     */
    data object PanamaTransitionBottomSheet : RemoteConfigKey<BottomSheetVO>(
        key = "panamaTransitionBottomSheet",
        type = BottomSheetVO::class.java,
        defaultValue = BottomSheetVO(
            title = "Terms Will Update on Dec 30, 2024",
            description = "We're updating our terms and privacy notice. On Dec 30, 2024, all international users will be migrated to Exampleco Panama.\n\n" +
                    "There will be no service interruptions, and you can continue using the platforms as usual.\n\n" +
                    "Review the updated terms and full announcement below.\n\n" +
                    "By clicking \"I Accept\", you confirm that you accept the updated terms and privacy notice.",
        ),
    )

    /**
     * The default holds three Strings, but the declared type is only List::class.java, so a typed
     * read goes through getList with String::class.java; the element order in the default is the
     * fallback tab order.
     */
    data object ChallengeTabOrder : RemoteConfigKey<List<*>>(
        key = "challengeTabOrder",
        type = List::class.java,
        defaultValue = listOf("launch-airdrop","missions","competitions"),
    )

    /**
     * Entries are exception simple class names stored as plain strings, not Class objects.
     */
    data object SecondaryDomainExceptionList : RemoteConfigKey<List<*>>(
        key = "SecondaryDomainExceptionList",
        type = List::class.java,
        defaultValue = listOf(
            "SocketTimeoutException",
            "SSLHandshakeException",
            "SocketException",
        )
    )

    data object PositionModeSettingEnabled : RemoteConfigKey<Boolean>(
        key = "positionModeSettingEnabled",
        type = Boolean::class.java,
        defaultValue = false,
    )

    data object OrderByQtyEnabled : RemoteConfigKey<Boolean>(
        key = "orderByQtyEnabled",
        type = Boolean::class.java,
        defaultValue = false,
    )

    data object LowTradingCostBanner : RemoteConfigKey<LowTradingCostBannerVO>(
        key = "lowTradingCostBanner",
        type = LowTradingCostBannerVO::class.java,
        defaultValue = LowTradingCostBannerVO(
            enable = true,
            accountBannerTitle = "See your savings with Exampleco",
            orderResultBannerTitle = "See how much you're saving with Exampleco compared to others."
        ),
    )

    data object LazyLoadingEnable : RemoteConfigKey<Boolean>(
        key = "lazyLoadingEnable",
        type = Boolean::class.java,
        defaultValue = false,
    )
    data object SpotEnable : RemoteConfigKey<Boolean>(
        key = "spotEnable",
        type = Boolean::class.java,
        defaultValue = false
    )

    /**
     * Declared as a String rather than a Boolean, so the value can name more than two states; the
     * default is NOT_ELIGIBLE.
     */
    data object LowEndDeviceFeatured : RemoteConfigKey<String>(
        key = "lowEndDeviceFeatured",
        type = String::class.java,
        defaultValue = "NOT_ELIGIBLE"
    )

    /**
     * The only key with an empty default; emptyList<Any>() satisfies the List<*> type argument.
     */
    data object BuiltInTestAccounts : RemoteConfigKey<List<*>>(
        key = "builtInTestAccounts",
        type = List::class.java,
        defaultValue = emptyList<Any>(),
        )

    companion object {
        // Lists only three of the keys, not every object, so a new key appears here only if it is
        // added by hand. RemoteConfigKey<out Any> lets keys with different T share one list.
        @DebugOnlyRemoteConfigApi
        val entries: List<RemoteConfigKey<out Any>> = listOf(
            ChallengeTabOrder,
            LossProtectionAvailable,
            BuiltInTestAccounts,
        )
    }

    // keys for tests
    internal class Test<T>(
        key: String,
        type: Class<T>,
        defaultValue: T,
        fetchWhenUpdated: Boolean,
    ) : RemoteConfigKey<T>(key, type, defaultValue, fetchWhenUpdated)
}
