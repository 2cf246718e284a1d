package com.fenrolix.android.prex.presentations.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.lifecycleScope
import com.fenrolix.ActivityLauncher
import com.fenrolix.android.domain.domain.global.FinishAppAction
import com.fenrolix.android.domain.domain.message.ShowOneBtnSimpleDialogAction
import com.fenrolix.android.prex.di.implement.ResourceProviderDelegateImpl
import com.fenrolix.android.prex.presentations.ui.adjustFunds.AdjustFundsViewModel
import com.fenrolix.android.prex.presentations.ui.close.CloseViewModel
import com.fenrolix.android.prex.presentations.ui.close.partial.PositionPartialCloseViewModel
import com.fenrolix.android.prex.presentations.ui.common.chart.SymbolFullChartViewModel
import com.fenrolix.android.prex.presentations.ui.instantFlip.InstantFlipViewModel
import com.fenrolix.android.prex.presentations.ui.order.cancel.OrderCancelViewModel
import com.fenrolix.android.prex.presentations.ui.share.tradePerformance.ShareTradePerformanceViewModel
import com.fenrolix.android.prex.presentations.ui.tpsl.TpSlViewModel
import com.fenrolix.android.prex.presentations.ui.withdrawal.result.WithdrawalResultViewModel
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.util.PrexLog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ActivityLauncher {

    private var isMonitoringCpuUsage = false

    override fun attachBaseContext(newBase: Context?) {
        val preference = newBase?.getSharedPreferences("PrexDefault", Context.MODE_PRIVATE)
        val enableLocalization = preference?.getBoolean("ENABLE_LOCALIZATION", false) ?: false
        PrexLog.d("Localization attachBaseContext preference:$preference enableLocalization:$enableLocalization")
        if (enableLocalization) {
            super.attachBaseContext(newBase)
            ResourceProvider.delegate = ResourceProviderDelegateImpl(this)
        } else {
            val context = updateAppLocale(newBase, Locale.ENGLISH)
            super.attachBaseContext(context)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(""))
            context?.let {
                ResourceProvider.delegate = ResourceProviderDelegateImpl(it)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!isMonitoringCpuUsage) {
                isMonitoringCpuUsage = monitoringHelper.startCpuMonitoring(lifecycleScope)
            } else {
                isMonitoringCpuUsage = false
                monitoringHelper.finishCpuMonitoring { cpuAvg, duration ->
                    viewModel.store.dispatch(
                        ShowOneBtnSimpleDialogAction(
                            title = "Cpu Check",
                            content = "Final CPU Usage Average: ${String.format(Locale.US, "", cpuAvg)}${""}${duration} seconds",
                            buttonTitle = "Close"
                        )
                    )
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun updateAppLocale(baseContext: Context?, locale: Locale): Context? {
        PrexLog.d("Localization updateAppLocale:$locale")
        val config = Configuration(baseContext?.resources?.configuration)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
        } else {
            @Suppress("DEPRECATION")
            config.locale = locale
        }
        return baseContext?.createConfigurationContext(config)
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private fun showDialogAndFinishApp(title: String) {
            //중복 호출 되는 경우 중복으로 다이얼로그를 띄우지 않도록 한다.
            if (!isFinishing) {
                isFinishing = true
                PrexLog.w("Security", "Dexguard security detection : ${title}")
                mainViewModel?.dispatch?.invoke(
                    ShowOneBtnSimpleDialogAction(
                        title = "Warning",
                        content = title,
                        onContinue = {
                            mainViewModel?.dispatch?.invoke(
                                FinishAppAction
                            )
                        }
                    )
                )
            }
        }

        @JvmStatic
        fun onRootDetection(checkTime: Long) {
            showDialogAndFinishApp("Root Detection $checkTime")
        }

        @JvmStatic
        fun onDebugDetection(checkTime: Long) {
            showDialogAndFinishApp("Debug Detection $checkTime")
        }

        @JvmStatic
        fun onHookDetection(checkTime: Long) {
            showDialogAndFinishApp("Hook Detection $checkTime")
        }

        @JvmStatic
        fun onAppTamperDetection(checkTime: Long) {
            showDialogAndFinishApp("App tamper Detection ${checkTime}")
        }

        /***
         * 인증서 관련 tamper를 검출.
         */
        @JvmStatic
        fun onCertificateCheckerDetection(emulatorScore: Long) {
            showDialogAndFinishApp("CertificateChecker Detection $emulatorScore")
        }
    }

    interface ViewModelFactoryProviderForActivity {
        fun adjustFundsViewModelFactory(): AdjustFundsViewModel.AdjustFundsViewModelAssistedFactory

        fun closeViewModelFactory(): CloseViewModel.CloseViewModelAssistedFactory

        fun instantFlipViewModelFactory(): InstantFlipViewModel.InstantViewModelAssistedFactory

        fun orderCancelViewModelFactory(): OrderCancelViewModel.OrderCancelViewModelAssistedFactory

        fun positionPartialCloseViewModelFactory(): PositionPartialCloseViewModel.PositionPartialCloseViewModelAssistedFactory

        fun shareTradePerformanceViewModelFactory(): ShareTradePerformanceViewModel.Factory

        fun symbolFullChartViewModelFactory(): SymbolFullChartViewModel.SymbolFullChartViewModelAssistedFactory

        fun tpSlViewModelFactory(): TpSlViewModel.TpSlViewModelAssistedFactory

        fun withdrawalResultViewModelFactory(): WithdrawalResultViewModel.Factory
    }
}
