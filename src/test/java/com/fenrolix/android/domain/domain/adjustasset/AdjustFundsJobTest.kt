package com.fenrolix.android.domain.domain.adjustasset

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.fenrolix.android.entities.asset.AdjustFundsCategory
import com.fenrolix.android.entities.order.attribution.OrderAttributionType
import com.fenrolix.android.prex.presentations.ui.MainActivity
import com.fenrolix.android.prex.presentations.ui.adjustFunds.AdjustFundsRO
import com.fenrolix.android.prex.presentations.ui.adjustFunds.AdjustFundsViewModel
import com.fenrolix.order.domain.OrderJobsApp
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.server.StandInServer
import java.math.BigDecimal

/** Adding and then removing margin of an open position through the adjust funds page's view model, against the stand-in exchange. */
class AdjustFundsJobTest : OrderJobsApp() {
    private fun String.num() = replace(",", "").toBigDecimal()
    private fun close(a: BigDecimal, b: BigDecimal) = (a - b).abs() < BigDecimal("0.01")

    /** The page's view model as the app's ViewModelFactory makes it, in a store of its own (cleared as the page closes). */
    private fun page(category: AdjustFundsCategory, vmStore: ViewModelStore): AdjustFundsViewModel {
        val position = account.positions.values.single()
        val factory = EntryPointAccessors.fromActivity(activity, MainActivity.ViewModelFactoryProviderForActivity::class.java).adjustFundsViewModelFactory()
        return ViewModelProvider(vmStore, AdjustFundsViewModel.provideFactory(factory, position.id, position.symbol, category, OrderAttributionType.NONE))[AdjustFundsViewModel::class.java]
    }

    private fun ro(vm: AdjustFundsViewModel): AdjustFundsRO = vm.adjustFundsRO.value

    @Test
    fun addMarginLowersTheLongsLiquidationPriceAndRemovingTakesItBack() {
        signedIn()
        openLong(margin = "100", leverage = 10)
        val position = account.positions.values.single()
        val initial = synchronized(StandInServer.state) { position.margin }
        val scope = MainScope()
        try {
            val addStore = ViewModelStore()
            val add = page(AdjustFundsCategory.ADD_FUNDS, addStore)
            add.adjustFundsRO.launchIn(scope)
            waitFor("the page shows the position") { ro(add).displayShortName.isNotEmpty() }
            assertTrue(ro(add).investedFundsText, close(ro(add).investedFundsText.num(), initial))
            // More than the wallet holds is refused on the page.
            add.adjustFundsUserAction.onInputAmountChanged("20000")
            waitFor("max exceeded") { ro(add).inputNumber == "20000" }
            assertEquals(listOf(true, false), listOf(ro(add).errorMsg != null, ro(add).enableConfirmButton))

            add.adjustFundsUserAction.onInputAmountChanged("30")
            waitFor("30 typed") { ro(add).inputNumber == "30" }
            val added = ro(add)
            assertEquals(listOf(null, true), listOf(added.errorMsg, added.enableConfirmButton))
            // More margin: a long is liquidated further down.
            assertNotNull(added.newLiqPriceText)
            assertTrue("${added.newLiqPriceText} < ${added.liqPriceText}", added.newLiqPriceText!!.num() < added.liqPriceText.num())
            add.adjustFundsUserAction.onClickAdjustFundsConfirm()
            waitFor("30 USDT added on the exchange") { close(position.added, BigDecimal(30)) && close(position.margin, initial + BigDecimal(30)) }
            waitFor("the page shows the new funds") { close(ro(add).investedFundsText.num(), initial + BigDecimal(30)) }
            assertTrue(close(account.wallets.getValue("USDT") + position.margin, BigDecimal(10000)))
            addStore.clear()
            // The add page's clear is reduced on the store's thread: until then the store still holds the add page's input,
            // which a remove page opened at once would take up.
            waitFor("the add page's state cleared") { order.store.state.findState(AdjustAssetState::class) == AdjustFundsInitState }

            val removeStore = ViewModelStore()
            val remove = page(AdjustFundsCategory.REMOVE_FUNDS, removeStore)
            remove.adjustFundsRO.launchIn(scope)
            waitFor("the remove page shows the position") { ro(remove).displayShortName.isNotEmpty() }
            assertEquals("", ro(remove).inputNumber)
            // Only the added margin can come out (less any loss beyond the fee).
            assertTrue(ro(remove).availableMaxAmountText, ro(remove).availableMaxAmountText.num() <= BigDecimal(30) && ro(remove).availableMaxAmountText.num() > BigDecimal(10))
            remove.adjustFundsUserAction.onInputAmountChanged("10")
            waitFor("10 typed") { ro(remove).inputNumber == "10" }
            assertNull(ro(remove).errorMsg)
            remove.adjustFundsUserAction.onClickAdjustFundsConfirm()
            waitFor("10 USDT taken out on the exchange") { close(position.added, BigDecimal(20)) && close(position.margin, initial + BigDecimal(20)) }
            assertTrue(close(account.wallets.getValue("USDT") + position.margin, BigDecimal(10000)))
            removeStore.clear()
        } finally {
            scope.cancel()
        }
    }
}
