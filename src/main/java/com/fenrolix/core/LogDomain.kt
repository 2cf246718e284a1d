/*
 * Holds string constants that name log domains. Callers pass these as the logDomain argument of
 * LoggerUtils.getFormattedMsg, directly or through the tagged Logger overloads. That method wraps
 * the value in brackets at the front of the message, so DeepLink turns a message into "[DeepLink]
 * message". Each value matches its constant's name except TradeHome. Because they are const val
 * strings, they are inlined at compile time and can be used in annotations or when branches.
 */
package com.fenrolix.core

object LogDomain {
    const val DeepLink = "DeepLink"
    const val Banner = "Banner"
    const val Pip = "Pip"
    const val InstantFlip = "InstantFlip"
    const val PendingOrder = "PendingOrder"
    const val TradingIdeaFeed = "TradingIdeaFeed"
    const val PerformanceProfile = "PerformanceProfile"
    const val TradeMode = "TradeMode"
    const val Cookie = "Cookie"
    const val SymbolList = "SymbolList"
    const val SymbolInfoPip = "SymbolInfoPip"
    const val DeviceHelper = "DeviceHelper"

    /**
     * Changing any value here changes the bracketed prefix in every log line that uses it, which
     * breaks any filtering by that text.
     */
    const val Challenge = "Challenge"
    const val PageResource = "PageResource"

    const val Network = "Network"
    const val Navigation = "Navigation"
    const val Redux = "Redux"
    const val WebView = "WebView"
    const val Onboarding = "Onboarding"
    const val WebSocket = "WebSocket"
    const val RemoteConfig = "RemoteConfig"
    const val TpSl = "TpSl"
    const val DebugAnalytics = "DebugAnalytics"
    const val AppStartTTI = "AppStartTTI"

    const val StartUp = "StartUp"

    const val GeeTestCaptcha = "GeeTestCaptcha"
    const val OrderForm = "OrderForm"
    const val OrderFormAnimation = "OrderFormAnimation"
    const val ListingHub = "ListingHub"
    const val Assets = "Assets"
    /**
     * The value is "Trade", not "TradeHome", so log lines from this domain read "[Trade]".
     */
    const val TradeHome = "Trade"
    const val Position = "Position"
    const val PushMsg = "PushMsg"
    const val Auth = "Auth"
    const val Search = "Search"
    const val Security = "Security"
    const val Kyc = "Kyc"
    const val StakeHedge = "StakeHedge"
    const val SecretConfig = "SecretConfig"
    const val Withdraw = "Withdraw"
    const val AllSelections = "AllSelections"
    const val BidSparks = "BidSparks"
    const val RewardHub = "RewardHub"
    const val PrexApp = "PrexApp"
    const val PassKey = "PassKey"
    const val PriceAlert = "PriceAlert"
    const val EconomicEvents = "EconomicEvents"
    const val Recurring = "Recurring"
    const val Global = "Global"
    const val Close = "Close"
    const val ShareTradePerformance = "ShareTradePerformance"
    const val TextField = "TextField"
    const val AddPosition = "AddPosition"
}
