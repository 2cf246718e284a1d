/*
 * Composable helpers give back screen view models whose constructors need runtime arguments such
 * as a symbol or position id. Each helper passes the result to LifeCycleEffect with the current
 * lifecycle owner before returning it. There are two routes. In the first, the helper fetches an
 * assisted factory from the Activity's Hilt entry point, wraps it with the view model's
 * provideFactory, and asks viewModel() for an instance under a string key. In the second, the
 * helper passes a remembered creationCallback to hiltViewModel with no key. Either way a new
 * instance is built only when the ViewModelStoreOwner holds none for that key or class, so
 * arguments from later calls are ignored while the owner lives.
 */
package com.fenrolix.android.prex.presentations.base

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareClosedPositionNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareHoldingNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareMyLeaderBoardNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareOpenedPositionNavArgument
import com.fenrolix.android.domain.domain.share.tradePerformance.ShareTradePerformanceNavArgument
import com.fenrolix.android.entities.ProductType
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.entities.price.PriceType
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.android.entities.tpsl.TpSlPageCategory
import com.fenrolix.android.prex.presentations.ui.MainActivity
import com.fenrolix.android.prex.presentations.ui.addposition.AddPositionViewModel
import com.fenrolix.android.prex.presentations.ui.adjustFunds.AdjustFundsViewModel
import com.fenrolix.android.prex.presentations.ui.auth.oauth.OAuthViewModel
import com.fenrolix.android.prex.presentations.ui.category.CategoryDetailViewModel
import com.fenrolix.android.prex.presentations.ui.close.CloseViewModel
import com.fenrolix.android.prex.presentations.ui.close.partial.PositionPartialCloseViewModel
import com.fenrolix.android.prex.presentations.ui.common.chart.SymbolFullChartViewModel
import com.fenrolix.android.prex.presentations.ui.component.LifeCycleEffect
import com.fenrolix.android.prex.presentations.ui.instantFlip.InstantFlipViewModel
import com.fenrolix.android.prex.presentations.ui.launchAirdrop.LaunchAirdropShareViewModel
import com.fenrolix.android.prex.presentations.ui.order.cancel.OrderCancelViewModel
import com.fenrolix.android.prex.presentations.ui.priceAlerts.intro.PriceAlertIntroViewModel
import com.fenrolix.android.prex.presentations.ui.priceAlerts.list.PriceAlertListViewModel
import com.fenrolix.android.prex.presentations.ui.priceAlerts.setting.PriceAlertSettingViewModel
import com.fenrolix.android.prex.presentations.ui.selectAsset.SelectAssetViewModel
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.ShareTradePerformanceViewModel
import com.fenrolix.android.prex.presentations.ui.tpsl.TpSlViewModel
import com.fenrolix.android.prex.presentations.ui.withdrawal.result.WithdrawalResultViewModel
import com.fenrolix.order.entities.AlertTypeVO
import dagger.hilt.android.EntryPointAccessors

/**
 * Returns the chart view model stored under the ticker in the current owner. It is created from
 * ticker, fromPage, productType and priceType only when no instance exists yet.
 */
@Composable
fun getSymbolFullChartViewModel(
    ticker: String,
    fromPage: String,
    productType: ProductType,
    priceType: PriceType,
): SymbolFullChartViewModel {
    // The composition's Context must itself be an Activity, or the cast throws ClassCastException.
    // The entry point is the activity-scoped Hilt interface that hands out the assisted factories
    // used by the factory-based helpers below.
    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )
    // Nothing remembers this factory, so it is rebuilt on every recomposition. viewModel() calls
    // it only when the store has no entry for the key, so an existing instance keeps its state.
    val factory = SymbolFullChartViewModel.provideFactory(
        assistedFactory = viewModelFactoryProvider.symbolFullChartViewModelFactory(),
        symbol = ticker,
        fromPage = fromPage,
        productType = productType,
        priceType = priceType,
    )

    // A missing owner fails here with a named IllegalStateException, before any factory is used.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Owners that implement HasDefaultViewModelProviderFactory, such as a navigation back stack
    // entry or a ComponentActivity, give their default extras. Any other owner gets
    // CreationExtras.Empty, so the factory always receives a non-null value.
    val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty


    // The key is the ticker alone. Opening the chart for tickers A and B in one owner keeps two
    // instances. Opening A again with another fromPage or priceType returns the first A instance
    // unchanged. The key is a bare string, so it shares the owner's key space with other view
    // models stored under a raw symbol. ViewModelProvider replaces a stored entry whose class
    // differs from the class asked for.
    val viewModel: SymbolFullChartViewModel = viewModel(
        modelClass = SymbolFullChartViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = ticker,
        factory = factory,
        extras = extras,
    )
    // Runs after the instance is resolved. LifeCycleEffect gets the stored view model and the
    // composition's lifecycle owner, which is not necessarily the store owner.
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}



/**
 * Returns the order-cancel view model for a symbol. Example: a call with symbol S and order A,
 * then one with S and order B in the same owner, both return the instance built for order A,
 * because orderId is not part of the key.
 */
@Composable
fun getOrderCancelViewModel(
    symbol: String,
    orderId: String,
    orderAttributionType: OrderAttributionType,
): OrderCancelViewModel {
    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )
    // symbol, orderId and orderAttributionType reach the view model only through this factory, and
    // only on the call that creates it.
    val factory = OrderCancelViewModel.provideFactory(
        assistedFactory = viewModelFactoryProvider.orderCancelViewModelFactory(),
        symbol = symbol,
        orderId = orderId,
        orderAttributionType = orderAttributionType
    )

    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    // Only the symbol is the key, so different orders for one symbol share a single entry in this
    // owner.
    val viewModel: OrderCancelViewModel = viewModel(
        modelClass = OrderCancelViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = symbol,
        factory = factory,
        extras = extras,
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Resolves the TpSlViewModel with seven screen arguments captured in the factory and the symbol as
 * the store key.
 */
@Composable
fun getTpSlViewModel(
    positionId: String,
    symbol: String,
    orderId: String,
    tpSlOrderId: String,
    closingPrice: String,
    tpSlPageCategory: TpSlPageCategory,
    orderAttributionType: OrderAttributionType
): TpSlViewModel {
    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )

    // This provideFactory takes its assisted factory under the parameter name factory, unlike the
    // assistedFactory name used by most of the factory-based helpers here.
    val factory = TpSlViewModel.provideFactory(
        factory = viewModelFactoryProvider.tpSlViewModelFactory(),
        positionId = positionId,
        symbol = symbol,
        orderId = orderId,
        tpSlOrderId = tpSlOrderId,
        closingPrice = closingPrice,
        tpSlPageCategory = tpSlPageCategory,
        orderAttributionType = orderAttributionType
    )

    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    // Same key rule: orderId, positionId, tpSlOrderId, closingPrice, tpSlPageCategory and
    // orderAttributionType are fixed by the first call for a symbol in this owner.
    val viewModel: TpSlViewModel = viewModel(
        modelClass = TpSlViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = symbol,
        factory = factory,
        extras = extras,
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Creates or reuses the add-position view model through hiltViewModel, handing the arguments to
 * its Hilt assisted factory in a creation callback.
 */
@Composable
fun getAddPositionViewModel(positionId: String, symbol: String, orderAttributionType: OrderAttributionType): AddPositionViewModel {
    // remember keyed on all three arguments rebuilds the lambda only when one of them changes.
    // hiltViewModel runs the callback only while the owner holds no AddPositionViewModel, so a
    // rebuilt lambda never reaches an existing instance.
    val createCallback: (AddPositionViewModel.Factory) -> AddPositionViewModel = remember(symbol, positionId, orderAttributionType) {
        { factory ->
            factory.create(symbol, positionId, orderAttributionType)
        }
    }
    // No factory or extras are built here; hiltViewModel is given only the owner and the callback.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // No key is passed, so one AddPositionViewModel exists per owner. A later call with another
    // symbol or orderAttributionType returns the existing instance.
    val viewModel: AddPositionViewModel = hiltViewModel<AddPositionViewModel, AddPositionViewModel.Factory>(
        viewModelStoreOwner = viewModelStoreOwner,
        creationCallback = createCallback
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Resolves the adjust-funds view model under the symbol key. category, positionId and
 * orderAttributionType are fixed by whichever call creates it first in this owner.
 */
@Composable
fun getAdjustFundsViewModel(positionId: String, symbol: String, category: AdjustFundsCategory, orderAttributionType: OrderAttributionType): AdjustFundsViewModel{
    
    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )

    // The parameter category is passed to the factory as adjustFundsCategory.
    val factory = AdjustFundsViewModel.provideFactory(
        assistedFactory = viewModelFactoryProvider.adjustFundsViewModelFactory(),
        positionId = positionId,
        symbol = symbol,
        adjustFundsCategory = category,
        orderAttributionType = orderAttributionType
    )

    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    // Uses the same bare-symbol key as the chart, cancel and flip helpers, so the key-space rule
    // noted on the chart helper applies within a shared owner.
    val viewModel: AdjustFundsViewModel = viewModel(
        modelClass = AdjustFundsViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = symbol,
        factory = factory,
        extras = extras,
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Resolves the instant-flip view model by the same factory route and symbol key as the
 * adjust-funds helper. positionId and orderAttributionType are captured only for creation.
 */
@Composable
fun getInstantFlipViewModel(positionId: String, symbol: String, orderAttributionType: OrderAttributionType): InstantFlipViewModel{
    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )

    val factory = InstantFlipViewModel.provideFactory(
        assistedFactory = viewModelFactoryProvider.instantFlipViewModelFactory(),
        positionId = positionId,
        symbol = symbol,
        orderAttributionType = orderAttributionType
    )

    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    // A second position with the same symbol in this owner gets the instance created for the first
    // positionId.
    val viewModel: InstantFlipViewModel = viewModel(
        modelClass = InstantFlipViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = symbol,
        factory = factory,
        extras = extras,
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Resolves the partial-close view model. positionId, symbol and orderAttributionType are bound
 * into the factory, and symbol alone is the key.
 */
@Composable
fun getPositionPartialCloseViewModel(positionId: String, symbol: String, orderAttributionType: OrderAttributionType): PositionPartialCloseViewModel{
    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )

    val factory = PositionPartialCloseViewModel.provideFactory(
        assistedFactory = viewModelFactoryProvider.positionPartialCloseViewModelFactory(),
        positionId = positionId,
        symbol = symbol,
        orderAttributionType = orderAttributionType
    )

    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    // Keyed by symbol, so partial-close screens for one symbol in this owner share one instance.
    val viewModel: PositionPartialCloseViewModel = viewModel(
        modelClass = PositionPartialCloseViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = symbol,
        factory = factory,
        extras = extras,
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * sharedParentBackStack lets a caller keep the CloseViewModel in another owner, such as a parent
 * destination's back stack entry. Screens that pass the same owner and symbol then share one
 * instance.
 */
@Composable
fun getCloseViewModel(positionId: String, symbol: String, closeOrderAttributionType: OrderAttributionType, sharedParentBackStack: ViewModelStoreOwner? = null): CloseViewModel{

    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )

    // closeOrderAttributionType is forwarded as orderAttributionType.
    val factory = CloseViewModel.provideFactory(
        assistedFactory = viewModelFactoryProvider.closeViewModelFactory(),
        positionId = positionId,
        symbol = symbol,
        orderAttributionType = closeOrderAttributionType
    )

    // The explicit owner wins, then LocalViewModelStoreOwner. error() throws IllegalStateException
    // with this message when both are null.
    val viewModelStoreOwnerInstance = sharedParentBackStack ?: LocalViewModelStoreOwner.current ?: error("Required value was null.")

    // Extras come from whichever owner was chosen, so a shared owner also supplies its own
    // defaults.
    val extras = (viewModelStoreOwnerInstance as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    val viewModel: CloseViewModel = viewModel(
        modelClass = CloseViewModel::class,
        viewModelStoreOwner = viewModelStoreOwnerInstance,
        key = symbol,
        factory = factory,
        extras = extras,
    )
    // LifeCycleEffect still gets the current composition's lifecycle owner, even when the view
    // model lives in a shared store.
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Resolves the share view model for trade performance. The argument's concrete subtype decides the
 * store key.
 */
@Composable
fun getShareTradePerformanceViewModel(argument: ShareTradePerformanceNavArgument): ShareTradePerformanceViewModel {
    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )

    // The whole argument object goes into the factory, while only the key derived below decides
    // reuse.
    val factory = ShareTradePerformanceViewModel.FactoryProvider.provideFactory(
        factory = viewModelFactoryProvider.shareTradePerformanceViewModelFactory(),
        argument = argument
    )

    // The when is an expression, so it must cover every subtype the compiler knows for
    // ShareTradePerformanceNavArgument, and a new subtype needs a branch here. Example: a
    // closed-position argument and an opened-position argument for the same symbol map to the same
    // key and so get the same instance. Every leaderboard argument maps to the one constant key.
    val key = when(argument){
        is ShareClosedPositionNavArgument -> argument.symbol
        is ShareOpenedPositionNavArgument -> argument.symbol
        is ShareHoldingNavArgument -> argument.symbol
        is ShareMyLeaderBoardNavArgument -> "MyLeaderBoard"
    }

    val viewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val extras = (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    val viewModel: ShareTradePerformanceViewModel = viewModel(
        modelClass = ShareTradePerformanceViewModel::class,
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        factory = factory,
        extras = extras,
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * withdrawalContents is both the creation argument and the key. Each distinct string gets its own
 * instance in the chosen owner, and an identical string reuses it.
 */
@Composable
fun getWithdrawalResultViewModel(withdrawalContents: String, sharedParentBackStack: ViewModelStoreOwner?= null): WithdrawalResultViewModel {

    val viewModelFactoryProvider  = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        MainActivity.ViewModelFactoryProviderForActivity::class.java,
    )

    // The factory captures the whole contents string, so the instance always matches the string it
    // is keyed by.
    val factory = WithdrawalResultViewModel.FactoryProvider.provideFactory(
        factory = viewModelFactoryProvider.withdrawalResultViewModelFactory(),
        withdrawalContents = withdrawalContents
    )

    // Same owner order as the close helper, failing with IllegalStateException when neither owner
    // exists.
    val viewModelStoreOwnerInstance = sharedParentBackStack ?: LocalViewModelStoreOwner.current ?: throw IllegalStateException("Required value was null.")

    val extras = (viewModelStoreOwnerInstance as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    val viewModel: WithdrawalResultViewModel = viewModel(
        modelClass = WithdrawalResultViewModel::class,
        viewModelStoreOwner = viewModelStoreOwnerInstance,
        key = withdrawalContents,
        factory = factory,
        extras = extras,
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * No key is passed, so the owner holds one CategoryDetailViewModel. A call with another symbol
 * returns the instance created for the first symbol.
 */
@Composable
fun getCategoryDetailViewModel(symbol: String): CategoryDetailViewModel {
    // remember(symbol) keeps the same lambda across recompositions while the symbol is unchanged.
    val createCallback: (CategoryDetailViewModel.Factory) -> CategoryDetailViewModel = remember(symbol) {
        { factory ->
            factory.create(symbol)
        }
    }
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val viewModel: CategoryDetailViewModel = hiltViewModel<CategoryDetailViewModel, CategoryDetailViewModel.Factory>(
        viewModelStoreOwner = viewModelStoreOwner,
        creationCallback = createCallback
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Resolves the price-alert intro view model through hiltViewModel. The symbol is used only when
 * the owner has no instance yet.
 */
@Composable
fun getPriceAlertIntroViewModel(symbol: String): PriceAlertIntroViewModel {
    // The symbol is passed to the factory's create by name.
    val createCallback: (PriceAlertIntroViewModel.Factory) -> PriceAlertIntroViewModel = remember(symbol){
        { factory -> factory.create(symbol = symbol) }
    }

    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val viewModel: PriceAlertIntroViewModel = hiltViewModel<PriceAlertIntroViewModel, PriceAlertIntroViewModel.Factory>(
        viewModelStoreOwner = viewModelStoreOwner,
        creationCallback = createCallback
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * An explicit owner lets the setting screen share its view model with other screens using that
 * owner. Without one, the composition's owner is used.
 */
@Composable
fun getPriceAlertSettingViewModel(symbol: String, alertType: AlertTypeVO, viewModelStoreOwner: ViewModelStoreOwner? = null): PriceAlertSettingViewModel {
    // Throws IllegalStateException only when both the argument and LocalViewModelStoreOwner are
    // null.
    val viewModelStoreOwnerInstance = viewModelStoreOwner ?:  LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("Required value was null.")

    // symbol and alertType are both remember keys, yet an existing instance in the owner keeps the
    // values it was created with.
    val createCallback: (PriceAlertSettingViewModel.Factory) -> PriceAlertSettingViewModel = remember(symbol, alertType){
        { factory ->  factory.create(symbol, alertType)}
    }

    val viewModel: PriceAlertSettingViewModel = hiltViewModel<PriceAlertSettingViewModel, PriceAlertSettingViewModel.Factory>(
        viewModelStoreOwner = viewModelStoreOwnerInstance,
        creationCallback = createCallback
    )

    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Resolves the price-alert list view model, optionally in a caller-supplied owner so it can be
 * shared with other screens.
 */
@Composable
fun getPriceAlertListViewModel(symbol: String, viewModelStoreOwner: ViewModelStoreOwner? = null): PriceAlertListViewModel {
    val viewModelStoreOwnerInstance = viewModelStoreOwner ?:  LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("Required value was null.")

    // The callback forwards only the symbol. With no store key, one list view model exists per
    // owner.
    val createCallback: (PriceAlertListViewModel.Factory) -> PriceAlertListViewModel = remember(symbol){
        { factory ->
            factory.create(symbol)
        }
    }

    val viewModel: PriceAlertListViewModel = hiltViewModel<PriceAlertListViewModel, PriceAlertListViewModel.Factory>(
        viewModelStoreOwner = viewModelStoreOwnerInstance,
        creationCallback = createCallback
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * productType arrives here as a String, not the ProductType type the chart helper takes, and is
 * forwarded unchanged with orderId.
 */
@Composable
fun getOAuthViewModel(orderId: String, productType: String): OAuthViewModel {
    val createCallback: (OAuthViewModel.Factory) -> OAuthViewModel = remember(orderId, productType) {
        { factory -> factory.create(orderId, productType)}
    }
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // One OAuthViewModel per owner; orderId and productType from later calls are not applied to
    // it.
    val viewModel: OAuthViewModel = hiltViewModel<OAuthViewModel, OAuthViewModel.Factory>(
        viewModelStoreOwner = viewModelStoreOwner,
        creationCallback = createCallback
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * The callback is keyed on both selectAssetType and symbol. With no store key, changing either
 * value in the same owner still returns the first instance.
 */
@Composable
fun getSelectAssetViewModel(selectAssetType: SelectAssetType, symbol: String): SelectAssetViewModel{
    val createCallback: (SelectAssetViewModel.Factory) -> SelectAssetViewModel = remember(selectAssetType, symbol){
        {
            factory -> factory.create(selectAssetType, symbol)
        }
    }

    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val viewModel: SelectAssetViewModel = hiltViewModel<SelectAssetViewModel, SelectAssetViewModel.Factory>(
        viewModelStoreOwner = viewModelStoreOwner,
        creationCallback = createCallback,
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Resolves the airdrop-share view model for a symbol through hiltViewModel; the symbol matters
 * only on creation.
 */
@Composable
fun getLaunchAirdropShareViewModel(symbol: String): LaunchAirdropShareViewModel{
    val createCallback: (LaunchAirdropShareViewModel.Factory) -> LaunchAirdropShareViewModel = remember(symbol){
        { factory -> factory.create(symbol)}
    }
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: LaunchAirdropShareViewModel = hiltViewModel<LaunchAirdropShareViewModel, LaunchAirdropShareViewModel.Factory>(
        viewModelStoreOwner = viewModelStoreOwner,
        creationCallback = createCallback
    )
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}

/**
 * Generic helper for view models that need no runtime arguments. VM must extend BaseViewModel and
 * be buildable by Hilt's default factory. The function is inline with a reified type so
 * hiltViewModel can get VM's class at each call site.
 */
@Composable
inline fun <reified VM : BaseViewModel> getViewModel(
    viewModelStoreOwner: ViewModelStoreOwner? = null
): VM {
    // The owner order matches the other helpers that accept an owner. Without a key, one VM per
    // class exists in that owner.
    val viewModelStoreOwnerInstance = viewModelStoreOwner ?:  LocalViewModelStoreOwner.current
    ?: throw IllegalStateException("Required value was null.")

    val viewModel: VM = hiltViewModel(
        viewModelStoreOwner = viewModelStoreOwnerInstance,
    )

    // Like every helper here, passes the result to LifeCycleEffect with the current lifecycle
    // owner before returning it.
    LifeCycleEffect(viewModel, LocalLifecycleOwner.current)
    return viewModel
}
