/*
 * Gives each back-stack-entry content block in the navigation host a single shared
 * composable-lambda wrapper, created once when the object is first accessed and never reassigned.
 * Each property passes a constant key, tracked = false and an externally defined block to
 * composableLambdaInstance. It then narrows the result to a four-argument function type: receiver
 * scope, NavBackStackEntry, Composer and the changed-flags Int. Most wrappers take an
 * AnimatedContentScope receiver, but lambda_3, lambda_23 and lambda_54 take a ColumnScope
 * receiver. Callers must pass each one only where content with that receiver is expected.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function4

/** Singleton composable lambdas used by the app navigation host destinations. */
@Suppress("ObjectPropertyName", "ktlint:standard:property-naming", "UNCHECKED_CAST")
internal object `ComposableSingletons$AppNavigationHostKt` {

    /**
     * When the wrapper is invoked, its key becomes the key of the restart group it opens. With
     * tracked = false the wrapper does not record recompose scopes for reads of itself. That is
     * enough here because block is fixed for the object's lifetime.
     */
    internal val lambda_1 =
        composableLambdaInstance(
            key = -2115665341,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt1,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The as-cast checks only the raw Function4 interface at runtime, because the type arguments
     * are erased, which is why UNCHECKED_CAST is suppressed. A receiver mismatch would therefore
     * surface as a ClassCastException inside the call, not at this line.
     */
    internal val lambda_2 =
        composableLambdaInstance(
            key = -1492661436,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt2,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Unlike its neighbours, this wrapper has a ColumnScope receiver. Because each val's declared
     * type is its cast type, the compiler rejects passing it anywhere AnimatedContentScope content
     * is expected, and the reverse.
     */
    internal val lambda_3 =
        composableLambdaInstance(
            key = 1971523068,
            tracked = false,
            block = EditUserProfileDestination,
        ) as Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * On invoke, the arguments are, in order: the receiver scope, the NavBackStackEntry being
     * shown, the active Composer and the changed bitmask. The wrapper opens its group and then
     * hands these on to block.
     */
    internal val lambda_4 =
        composableLambdaInstance(
            key = -999287462,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt4,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The JVM initializes every property of the object in one pass. The first read of any single
     * wrapper, this one included, creates all 84, and later reads return those same instances.
     */
    internal val lambda_5 =
        composableLambdaInstance(
            key = -1688841273,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt5,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Each key is a constant literal, so a wrapper presents the same group key on every
     * invocation. This keeps its group matching its earlier self from one recomposition to the
     * next.
     */
    internal val lambda_6 =
        composableLambdaInstance(
            key = -410043634,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt6,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Block is referenced by name rather than written as a lambda literal. The wrapper therefore
     * holds exactly that one instance, and anything it captures is shared by every composition
     * that invokes lambda_7.
     */
    internal val lambda_7 =
        composableLambdaInstance(
            key = 1007117908,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt7,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_8 =
        composableLambdaInstance(
            key = 1745587194,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt8,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The AnimatedContentScope receiver is an AnimatedVisibilityScope, so block can reach the
     * enter and exit transition of the content it is drawing through the receiver.
     */
    internal val lambda_9 =
        composableLambdaInstance(
            key = 1324501082,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt9,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * To add an entry, declare a new property with its own key literal and block, typed with the
     * receiver the target builder expects. Reusing another wrapper's key would give two contents
     * the same group key.
     */
    internal val lambda_10 =
        composableLambdaInstance(
            key = -640111400,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt10,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The Int argument carries the caller's change flags. A value of 0 marks every argument as
     * uncertain, so any skipping inside block has to rely on its own comparisons.
     */
    internal val lambda_11 =
        composableLambdaInstance(
            key = 1510100119,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt11,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Negative keys such as -740084189 are as valid as positive ones such as 1510100119 just
     * above. The runtime treats the key only as an Int identity and compares it for equality.
     */
    internal val lambda_12 =
        composableLambdaInstance(
            key = -740084189,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt12,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_13 =
        composableLambdaInstance(
            key = -315466969,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt13,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * JVM class initialization runs once under a lock. If the first access comes from several
     * threads at once, they still all see this single wrapper rather than one each.
     */
    internal val lambda_14 =
        composableLambdaInstance(
            key = 1877611594,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt14,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_15 =
        composableLambdaInstance(
            key = -1786672856,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt15,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * If composableLambdaInstance or a block reference threw during initialization, the whole
     * object would fail to initialize. Every later access to any wrapper, not just this one, would
     * then throw as well.
     */
    internal val lambda_16 =
        composableLambdaInstance(
            key = -573437839,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt16,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_17 =
        composableLambdaInstance(
            key = 568797978,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt17,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_18 =
        composableLambdaInstance(
            key = 1800166952,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt18,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Where the block name carries a number, it matches the property's number, as with lambda_19
     * and Kt19. Reading the initializer is still the only way to confirm which block a property
     * wraps.
     */
    internal val lambda_19 =
        composableLambdaInstance(
            key = 394944625,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt19,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_20 =
        composableLambdaInstance(
            key = -154985508,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt20,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_21 =
        composableLambdaInstance(
            key = 251289996,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt21,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_22 =
        composableLambdaInstance(
            key = -168779736,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt22,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * This is the second of the three ColumnScope-receiver wrappers. As with lambda_3, the
     * declared type keeps it out of AnimatedContentScope slots at compile time.
     */
    internal val lambda_23 =
        composableLambdaInstance(
            key = -2035194323,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt23,
        ) as Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_24 =
        composableLambdaInstance(
            key = -401311606,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt24,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_25 =
        composableLambdaInstance(
            key = 1823687351,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt25,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_26 =
        composableLambdaInstance(
            key = 2069720931,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt26,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * From here through lambda_33, the blocks are referenced by descriptive names instead of
     * numbered ones. The key, tracked flag and cast work exactly as for the numbered entries.
     */
    internal val lambda_27 =
        composableLambdaInstance(
            key = -507637779,
            tracked = false,
            block = AdjustFundsDestination,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_28 =
        composableLambdaInstance(
            key = -1696323308,
            tracked = false,
            block = InstantFlipDestination,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_29 =
        composableLambdaInstance(
            key = 2101918010,
            tracked = false,
            block = PartialCloseDestination,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The Composer argument must be the one currently composing. The wrapper starts and ends its
     * group on that composer, so passing any other would leave group nesting unbalanced.
     */
    internal val lambda_30 =
        composableLambdaInstance(
            key = -868789623,
            tracked = false,
            block = NotificationCenterDestination,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_31 =
        composableLambdaInstance(
            key = -2055038757,
            tracked = false,
            block = NotificationCenterSettingsDestination,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_32 =
        composableLambdaInstance(
            key = 818807206,
            tracked = false,
            block = SymbolFullChartDestination,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * This is the last of the run of named blocks; from lambda_34 on, the wrappers again reference
     * numbered blocks whose numbers match their own.
     */
    internal val lambda_33 =
        composableLambdaInstance(
            key = -1940675421,
            tracked = false,
            block = AddPositionDestination,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_34 =
        composableLambdaInstance(
            key = -239015346,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt34,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_35 =
        composableLambdaInstance(
            key = -503139664,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt35,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_36 =
        composableLambdaInstance(
            key = -1336843056,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt36,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_37 =
        composableLambdaInstance(
            key = -503196627,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt37,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_38 =
        composableLambdaInstance(
            key = -461625075,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt38,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Keys such as 724332498 and 638490260 are plain literals with no relation to the property
     * number. Reordering declarations moves no keys, so group identity follows the property, not
     * its position.
     */
    internal val lambda_39 =
        composableLambdaInstance(
            key = 724332498,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt39,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_40 =
        composableLambdaInstance(
            key = 638490260,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt40,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_41 =
        composableLambdaInstance(
            key = 1260100641,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt41,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_42 =
        composableLambdaInstance(
            key = 511811967,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt42,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_43 =
        composableLambdaInstance(
            key = 1822191801,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt43,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_44 =
        composableLambdaInstance(
            key = -750868137,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt44,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_45 =
        composableLambdaInstance(
            key = -478948200,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt45,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_46 =
        composableLambdaInstance(
            key = -320998176,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt46,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_47 =
        composableLambdaInstance(
            key = 768539127,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt47,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The Unit return in the cast type means any value block yields is ignored by callers.
     * Everything such content does happens through the composer during the call.
     */
    internal val lambda_48 =
        composableLambdaInstance(
            key = 735968704,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt48,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_49 =
        composableLambdaInstance(
            key = -43891219,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt49,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_50 =
        composableLambdaInstance(
            key = -622645071,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt50,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_51 =
        composableLambdaInstance(
            key = 1464207683,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt51,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_52 =
        composableLambdaInstance(
            key = -1220367270,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt52,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_53 =
        composableLambdaInstance(
            key = -1351350785,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt53,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * This is the third and last ColumnScope-receiver wrapper. Like lambda_3 and lambda_23, it can
     * only be passed to a builder whose content lambda receives a ColumnScope.
     */
    internal val lambda_54 =
        composableLambdaInstance(
            key = 1032180232,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt54,
        ) as Function4<ColumnScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_55 =
        composableLambdaInstance(
            key = 1350206313,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt55,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_56 =
        composableLambdaInstance(
            key = -159104887,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt56,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_57 =
        composableLambdaInstance(
            key = -1100833037,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt57,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_58 =
        composableLambdaInstance(
            key = 256282520,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt58,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_59 =
        composableLambdaInstance(
            key = -968635833,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt59,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_60 =
        composableLambdaInstance(
            key = -528009110,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt60,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_61 =
        composableLambdaInstance(
            key = -1029224959,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt61,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Because the wrapper is created once per object and never replaced, holding a reference to
     * lambda_62 across recompositions always gives the same instance. Identity comparisons of this
     * content therefore stay equal.
     */
    internal val lambda_62 =
        composableLambdaInstance(
            key = 2071441076,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt62,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_63 =
        composableLambdaInstance(
            key = 256035993,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt63,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_64 =
        composableLambdaInstance(
            key = -1432462776,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt64,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_65 =
        composableLambdaInstance(
            key = -1044623931,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt65,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_66 =
        composableLambdaInstance(
            key = -1016677128,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt66,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_67 =
        composableLambdaInstance(
            key = -831974088,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt67,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_68 =
        composableLambdaInstance(
            key = 1903976033,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt68,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_69 =
        composableLambdaInstance(
            key = 786758517,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt69,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The cast type fixes the parameter order at receiver first, then entry, composer and flags. A
     * caller building its own call must follow that order, since no named parameters survive the
     * narrowing.
     */
    internal val lambda_70 =
        composableLambdaInstance(
            key = -1334649091,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt70,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_71 =
        composableLambdaInstance(
            key = 899557001,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt71,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_72 =
        composableLambdaInstance(
            key = -229883974,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt72,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_73 =
        composableLambdaInstance(
            key = 1896673331,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt73,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_74 =
        composableLambdaInstance(
            key = -1984468282,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt74,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_75 =
        composableLambdaInstance(
            key = -1747980350,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt75,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_76 =
        composableLambdaInstance(
            key = 1732717481,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt76,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Every wrapper in this run is typed with AnimatedContentScope. Using one from a builder whose
     * content receives a different scope fails to compile rather than failing at runtime.
     */
    internal val lambda_77 =
        composableLambdaInstance(
            key = 680216756,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt77,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_78 =
        composableLambdaInstance(
            key = -819137230,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt78,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_79 =
        composableLambdaInstance(
            key = -2136831221,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt79,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_80 =
        composableLambdaInstance(
            key = -2081418807,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt80,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_81 =
        composableLambdaInstance(
            key = -497141148,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt81,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_82 =
        composableLambdaInstance(
            key = -1146608232,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt82,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    internal val lambda_83 =
        composableLambdaInstance(
            key = -1500608634,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt83,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The last wrapper. New properties go after it with an unused key literal and the receiver
     * type their builder needs, and a reference to their block by name like the rest.
     */
    internal val lambda_84 =
        composableLambdaInstance(
            key = -2138908643,
            tracked = false,
            block = ComposableSingletonsAppNavigationHostKt84,
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
