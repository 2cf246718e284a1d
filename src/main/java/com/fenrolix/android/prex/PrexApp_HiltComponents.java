/*
 * Declares the Dagger component tree that Hilt uses for this app: one singleton root and seven
 * subcomponents, each tied to an Android lifecycle owner. The seven builder modules create the
 * parent-child links. A component that installs a builder module becomes the parent of that
 * module's subcomponent. The result is SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ActivityC and ViewModelC, ActivityC over ViewC and FragmentC, and
 * FragmentC over ViewWithFragmentC. A binding is visible in the component that installs its module
 * and in all of that component's descendants, never in a parent or sibling. The interfaces each
 * component implements expose the injectors and entry points that Hilt's runtime managers call to
 * fetch child builders and inject Android classes, so a child can only be built once its parent
 * exists.
 */
package com.fenrolix.android.prex;

import com.fenrolix.android.prex.di.ActionProcessorModule;
import com.fenrolix.android.prex.di.ActivityModule;
import com.fenrolix.android.prex.di.AddPositionModule;
import com.fenrolix.android.prex.di.AnalyticsModule;
import com.fenrolix.android.prex.di.ApplicationModule;
import com.fenrolix.android.prex.di.AverageCostModule;
import com.fenrolix.android.prex.di.ChartModule;
import com.fenrolix.android.prex.di.DataSourceModule;
import com.fenrolix.android.prex.di.ExperimentModule;
import com.fenrolix.android.prex.di.HelperModule;
import com.fenrolix.android.prex.di.NavigationModule;
import com.fenrolix.android.prex.di.NetworkModule;
import com.fenrolix.android.prex.di.OrderModule;
import com.fenrolix.android.prex.di.ProfitBoostModule;
import com.fenrolix.android.prex.di.ReducerModule;
import com.fenrolix.android.prex.di.RepositoryModule;
import com.fenrolix.android.prex.di.RouterModule;
import com.fenrolix.android.prex.di.SearchModule;
import com.fenrolix.android.prex.di.WithdrawalModule;
import com.fenrolix.android.prex.presentations.ui.MainActivity;
import com.fenrolix.android.prex.presentations.ui.MainActivity_GeneratedInjector;
import com.fenrolix.android.prex.presentations.ui.account.AccountPageViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.addStake.AddStakeViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.addStake.result.AddStakeResultViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.addposition.AddPositionViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.allSelections.AllSelectionsViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.asset.AssetViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.asset.deposit.DepositViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.auction.PastAuctionDetailPageViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.auth.emailConfirmation.EmailConfirmationViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.auth.emailVerification.EmailVerificationViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.auth.kyc.KycPageViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.auth.oauth.OAuthViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.auth.signIn.SignInPageViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.auth.signup.SignUpViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.auth.sso.GoogleSSOSignUpViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.averageCost.AverageCostViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.bidSparks.BidSparksViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.category.CategoryDetailViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.challenge.ChallengeViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition.RegisterInfluencerCompetitionViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.conversion.ConversionViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.earn.EarnViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.earn.earnHistory.EarnHistoryViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.feed.CreatePostViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.after.FlashPotionAirdropDescriptionAfterJoinedViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before.FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.history.PnLHistoryViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.historyList.HistoryListViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.insight.InsightViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.language.LanguageViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.launchAirdrop.LaunchAirdropShareViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.listingHub.ListingHubViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.mfa.MfaViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.my.closeAccount.CloseAccountViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.my.displayLeverageSettings.DisplayLeverageSettingsViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.my.pipMode.PipModeSettingViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.my.positionMode.PositionModeSettingViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.my.tradeConfirmSettings.TradeConfirmSettingsViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.notificationcenter.NotificationCenterViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.notificationcenter.settings.NotificationCenterSettingsViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.nps.UserNpsViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.order.OrderViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.order.pip.SymbolInfoPipViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.order.symbols.SymbolListViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.passkey.PassKeyManageViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.passkey.verification.PassKeyVerificationViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.priceAlerts.intro.PriceAlertIntroViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.priceAlerts.list.PriceAlertListViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.priceAlerts.setting.PriceAlertSettingViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.profitBoost.buy.ProfitBoostBuyViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.profitBoost.landing.ProfitBoostLandingViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.recurring.add.AddRecurringViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.recurring.history.RecurringHistoryViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.recurring.list.RecurringListViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.referral.referee.RefereeViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.referral.referrer.ReferrerViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.search.SearchViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.selectAsset.SelectAssetViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.socialReferral.SocialReferralViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.stake.hedge.StakeHedgeViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.test.chartAllSocket.TestChartAllSocketViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.tfa.TfaViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.tpsl.ratio.TpSlRatioViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.tradeHome.TradeHomeViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.tradingIdea.TradingIdeaFeedViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents.EconomicEventsViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.userProfile.UserProfileViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.userProfile.edit.EditUserProfileViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.userProfile.follow.UserFollowViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.UserProfileSettingViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard.WeeklyLeaderboardViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit.AddressBookEditViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list.AddressBookListViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.withdrawal.amount.WithdrawalAmountViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.WithdrawalFormViewModel_HiltModules;
import com.fenrolix.android.prex.presentations.ui.withdrawal.setting.WithdrawalSettingViewModel_HiltModules;
import com.fenrolix.android.prex.webViewBridgeProtocol.R230522Protocol_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder that only namespaces the component classes and their builder modules; Dagger reads the
 * annotated nested types, and this outer class carries no state or behaviour of its own.
 */
public final class PrexApp_HiltComponents {
  /**
   * Private constructor blocks instances, since every member is a static nested type reached
   * through the class name.
   */
  private PrexApp_HiltComponents() {}

  /**
   * Installing this module makes ActivityRetainedC a child of the installing component; SingletonC
   * installs it. The subcomponents attribute is what makes ActivityRetainedC.Builder injectable
   * there.
   */
  @dagger.Module(subcomponents = PrexApp_HiltComponents.ActivityRetainedC.class)
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this, so ActivityC is its child: activity code can reach retained
   * and singleton bindings, but nothing bound in ActivityC flows back up.
   */
  @dagger.Module(subcomponents = PrexApp_HiltComponents.ActivityC.class)
  abstract interface ActivityCBuilderModule {
    /**
     * Same alias pattern; ActivityRetainedC implements ActivityComponentBuilderEntryPoint, and
     * ActivityComponentManager gets this generic builder through it.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC. A view
   * model can therefore see retained and singleton bindings but nothing from ActivityC, such as
   * ActivityModule.
   */
  @dagger.Module(subcomponents = PrexApp_HiltComponents.ViewModelC.class)
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory asks for this generic builder and builds a separate ViewModelC for each
     * view model it creates, feeding in that view model's SavedStateHandle first.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * SingletonC installs this, so ServiceC hangs directly off the root with no retained or activity
   * component in between.
   */
  @dagger.Module(subcomponents = PrexApp_HiltComponents.ServiceC.class)
  abstract interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager reaches this builder via SingletonC's
     * ServiceComponentBuilderEntryPoint, then passes the service in before build().
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ActivityC installs this, so views created with an activity context get a ViewC that sees
   * activity bindings but no fragment ones.
   */
  @dagger.Module(subcomponents = PrexApp_HiltComponents.ViewC.class)
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager obtains this builder through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * FragmentC installs this, not ActivityC, so a ViewWithFragmentC sits under one fragment and
   * sees that fragment's bindings as well as the activity's.
   */
  @dagger.Module(subcomponents = PrexApp_HiltComponents.ViewWithFragmentC.class)
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Fetched through FragmentC's ViewWithFragmentComponentBuilderEntryPoint, which FragmentC
     * implements below.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC installs this, so each FragmentC is a child of the component for its host activity
   * and shares that activity's bindings.
   */
  @dagger.Module(subcomponents = PrexApp_HiltComponents.FragmentC.class)
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager obtains this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Component(
      modules = {
          ActionProcessorModule.class,
          AnalyticsModule.class,
          ApplicationContextModule.class,
          ApplicationModule.class,
          ChartModule.class,
          DataSourceModule.class,
          ExperimentModule.class,
          HelperModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NavigationModule.class,
          NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ReducerModule.class,
          RepositoryModule.class,
          RouterModule.class,
          WithdrawalModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements PrexApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC that, as Hilt's ActivityRetainedComponent, lives across configuration
   * changes of one activity. It installs a KeyModule for each Hilt view model and for
   * R230522Protocol; by Hilt's convention these give HiltViewModelFactory the class keys it checks
   * before building a view model itself. Each KeyModule listed here has a matching BindsModule in
   * ViewModelC, and a new view model needs both. It also installs the builder modules for
   * ActivityC and ViewModelC, plus the lifecycle and SavedStateHandle wrapper modules.
   */
  @Subcomponent(
      modules = {
          AccountPageViewModel_HiltModules.KeyModule.class,
          AddPositionViewModel_HiltModules.KeyModule.class,
          AddRecurringViewModel_HiltModules.KeyModule.class,
          AddStakeResultViewModel_HiltModules.KeyModule.class,
          AddStakeViewModel_HiltModules.KeyModule.class,
          AddressBookEditViewModel_HiltModules.KeyModule.class,
          AddressBookListViewModel_HiltModules.KeyModule.class,
          AllSelectionsViewModel_HiltModules.KeyModule.class,
          AssetViewModel_HiltModules.KeyModule.class,
          AverageCostViewModel_HiltModules.KeyModule.class,
          BidSparksViewModel_HiltModules.KeyModule.class,
          CategoryDetailViewModel_HiltModules.KeyModule.class,
          ChallengeViewModel_HiltModules.KeyModule.class,
          CloseAccountViewModel_HiltModules.KeyModule.class,
          ConversionViewModel_HiltModules.KeyModule.class,
          CreatePostViewModel_HiltModules.KeyModule.class,
          DepositViewModel_HiltModules.KeyModule.class,
          DisplayLeverageSettingsViewModel_HiltModules.KeyModule.class,
          EarnHistoryViewModel_HiltModules.KeyModule.class,
          EarnViewModel_HiltModules.KeyModule.class,
          EconomicEventsViewModel_HiltModules.KeyModule.class,
          EditUserProfileViewModel_HiltModules.KeyModule.class,
          EmailConfirmationViewModel_HiltModules.KeyModule.class,
          EmailVerificationViewModel_HiltModules.KeyModule.class,
          FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules.KeyModule.class,
          FlashPotionAirdropDescriptionAfterJoinedViewModel_HiltModules.KeyModule.class,
          GoogleSSOSignUpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryListViewModel_HiltModules.KeyModule.class,
          InsightViewModel_HiltModules.KeyModule.class,
          KycPageViewModel_HiltModules.KeyModule.class,
          LanguageViewModel_HiltModules.KeyModule.class,
          LaunchAirdropShareViewModel_HiltModules.KeyModule.class,
          ListingHubViewModel_HiltModules.KeyModule.class,
          MfaViewModel_HiltModules.KeyModule.class,
          NotificationCenterSettingsViewModel_HiltModules.KeyModule.class,
          NotificationCenterViewModel_HiltModules.KeyModule.class,
          OAuthViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          PassKeyManageViewModel_HiltModules.KeyModule.class,
          PassKeyVerificationViewModel_HiltModules.KeyModule.class,
          PastAuctionDetailPageViewModel_HiltModules.KeyModule.class,
          PipModeSettingViewModel_HiltModules.KeyModule.class,
          PnLHistoryViewModel_HiltModules.KeyModule.class,
          PositionModeSettingViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          PriceAlertIntroViewModel_HiltModules.KeyModule.class,
          PriceAlertListViewModel_HiltModules.KeyModule.class,
          PriceAlertSettingViewModel_HiltModules.KeyModule.class,
          ProfitBoostBuyViewModel_HiltModules.KeyModule.class,
          ProfitBoostLandingViewModel_HiltModules.KeyModule.class,
          R230522Protocol_HiltModules.KeyModule.class,
          RecurringHistoryViewModel_HiltModules.KeyModule.class,
          RecurringListViewModel_HiltModules.KeyModule.class,
          RefereeViewModel_HiltModules.KeyModule.class,
          ReferrerViewModel_HiltModules.KeyModule.class,
          RegisterInfluencerCompetitionViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SecretConfigViewModel_HiltModules.KeyModule.class,
          SelectAssetViewModel_HiltModules.KeyModule.class,
          SignInPageViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SocialReferralViewModel_HiltModules.KeyModule.class,
          StakeHedgeViewModel_HiltModules.KeyModule.class,
          SymbolInfoPipViewModel_HiltModules.KeyModule.class,
          SymbolListViewModel_HiltModules.KeyModule.class,
          TestChartAllSocketViewModel_HiltModules.KeyModule.class,
          TfaViewModel_HiltModules.KeyModule.class,
          TpSlRatioViewModel_HiltModules.KeyModule.class,
          TradeConfirmSettingsViewModel_HiltModules.KeyModule.class,
          TradeHomeViewModel_HiltModules.KeyModule.class,
          TradingIdeaFeedViewModel_HiltModules.KeyModule.class,
          UserFollowViewModel_HiltModules.KeyModule.class,
          UserNpsViewModel_HiltModules.KeyModule.class,
          UserProfileSettingViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          WeeklyLeaderboardViewModel_HiltModules.KeyModule.class,
          WithdrawalAmountViewModel_HiltModules.KeyModule.class,
          WithdrawalFormViewModel_HiltModules.KeyModule.class,
          WithdrawalSettingViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // Dagger implements this builder; through the alias in ActivityRetainedCBuilderModule, Hilt's
    // retained manager calls build() knowing only the generic interface.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component under ActivityRetainedC. ActivityModule bindings reach ViewC, FragmentC
   * and ViewWithFragmentC, but never view models. Through MainActivity_GeneratedInjector,
   * MainActivity's fields are injected from this component. The DefaultViewModelFactories and
   * HiltViewModelFactory entry points supply what the activity's default view model factory needs.
   * The remaining entry points hand out ViewC and FragmentC builders.
   * MainActivity.ViewModelFactoryProviderForActivity is resolved against these same bindings.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          ActivityModule.class,
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity.ViewModelFactoryProviderForActivity,
      MainActivity_GeneratedInjector,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    // The activity is supplied through the inherited builder setter before build(), which makes
    // the Activity itself a binding inside ActivityC and every descendant.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for views attached to an activity context; it installs no modules, so each binding
   * it resolves comes from ActivityC or an ancestor.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewComponentManager passes the view in through the inherited setter before calling build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per Hilt view model, created under ActivityRetainedC. By Hilt's convention each
   * BindsModule puts its view model into the map HiltViewModelFactory reads via
   * ViewModelFactoriesEntryPoint. The three PresentationModule entries, SearchModule and
   * OrderModule are installed only here. Their bindings can therefore be injected only into view
   * models and their dependencies; activity, fragment and service code cannot reach them. Moving
   * one of them to a parent widens its visibility to that parent's whole subtree.
   */
  @Subcomponent(
      modules = {
          AccountPageViewModel_HiltModules.BindsModule.class,
          AddPositionModule.PresentationModule.class,
          AddPositionViewModel_HiltModules.BindsModule.class,
          AddRecurringViewModel_HiltModules.BindsModule.class,
          AddStakeResultViewModel_HiltModules.BindsModule.class,
          AddStakeViewModel_HiltModules.BindsModule.class,
          AddressBookEditViewModel_HiltModules.BindsModule.class,
          AddressBookListViewModel_HiltModules.BindsModule.class,
          AllSelectionsViewModel_HiltModules.BindsModule.class,
          AssetViewModel_HiltModules.BindsModule.class,
          AverageCostModule.PresentationModule.class,
          AverageCostViewModel_HiltModules.BindsModule.class,
          BidSparksViewModel_HiltModules.BindsModule.class,
          CategoryDetailViewModel_HiltModules.BindsModule.class,
          ChallengeViewModel_HiltModules.BindsModule.class,
          CloseAccountViewModel_HiltModules.BindsModule.class,
          ConversionViewModel_HiltModules.BindsModule.class,
          CreatePostViewModel_HiltModules.BindsModule.class,
          DepositViewModel_HiltModules.BindsModule.class,
          DisplayLeverageSettingsViewModel_HiltModules.BindsModule.class,
          EarnHistoryViewModel_HiltModules.BindsModule.class,
          EarnViewModel_HiltModules.BindsModule.class,
          EconomicEventsViewModel_HiltModules.BindsModule.class,
          EditUserProfileViewModel_HiltModules.BindsModule.class,
          EmailConfirmationViewModel_HiltModules.BindsModule.class,
          EmailVerificationViewModel_HiltModules.BindsModule.class,
          FlashPositionAirdropDescriptionBeforeJoinedViewModel_HiltModules.BindsModule.class,
          FlashPotionAirdropDescriptionAfterJoinedViewModel_HiltModules.BindsModule.class,
          GoogleSSOSignUpViewModel_HiltModules.BindsModule.class,
          HistoryListViewModel_HiltModules.BindsModule.class,
          InsightViewModel_HiltModules.BindsModule.class,
          KycPageViewModel_HiltModules.BindsModule.class,
          LanguageViewModel_HiltModules.BindsModule.class,
          LaunchAirdropShareViewModel_HiltModules.BindsModule.class,
          ListingHubViewModel_HiltModules.BindsModule.class,
          MfaViewModel_HiltModules.BindsModule.class,
          NotificationCenterSettingsViewModel_HiltModules.BindsModule.class,
          NotificationCenterViewModel_HiltModules.BindsModule.class,
          OAuthViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          PassKeyManageViewModel_HiltModules.BindsModule.class,
          PassKeyVerificationViewModel_HiltModules.BindsModule.class,
          PastAuctionDetailPageViewModel_HiltModules.BindsModule.class,
          PipModeSettingViewModel_HiltModules.BindsModule.class,
          PnLHistoryViewModel_HiltModules.BindsModule.class,
          PositionModeSettingViewModel_HiltModules.BindsModule.class,
          PriceAlertIntroViewModel_HiltModules.BindsModule.class,
          PriceAlertListViewModel_HiltModules.BindsModule.class,
          PriceAlertSettingViewModel_HiltModules.BindsModule.class,
          ProfitBoostBuyViewModel_HiltModules.BindsModule.class,
          ProfitBoostLandingViewModel_HiltModules.BindsModule.class,
          ProfitBoostModule.PresentationModule.class,
          R230522Protocol_HiltModules.BindsModule.class,
          RegisterInfluencerCompetitionViewModel_HiltModules.BindsModule.class,
          RecurringHistoryViewModel_HiltModules.BindsModule.class,
          RecurringListViewModel_HiltModules.BindsModule.class,
          RefereeViewModel_HiltModules.BindsModule.class,
          ReferrerViewModel_HiltModules.BindsModule.class,
          SearchModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SecretConfigViewModel_HiltModules.BindsModule.class,
          SelectAssetViewModel_HiltModules.BindsModule.class,
          SignInPageViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SocialReferralViewModel_HiltModules.BindsModule.class,
          StakeHedgeViewModel_HiltModules.BindsModule.class,
          SymbolInfoPipViewModel_HiltModules.BindsModule.class,
          SymbolListViewModel_HiltModules.BindsModule.class,
          TestChartAllSocketViewModel_HiltModules.BindsModule.class,
          TfaViewModel_HiltModules.BindsModule.class,
          TpSlRatioViewModel_HiltModules.BindsModule.class,
          TradeConfirmSettingsViewModel_HiltModules.BindsModule.class,
          TradeHomeViewModel_HiltModules.BindsModule.class,
          TradingIdeaFeedViewModel_HiltModules.BindsModule.class,
          UserFollowViewModel_HiltModules.BindsModule.class,
          UserNpsViewModel_HiltModules.BindsModule.class,
          UserProfileSettingViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          WeeklyLeaderboardViewModel_HiltModules.BindsModule.class,
          WithdrawalAmountViewModel_HiltModules.BindsModule.class,
          WithdrawalFormViewModel_HiltModules.BindsModule.class,
          WithdrawalSettingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          OrderModule.class
      }
  )
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // HiltViewModelFactory hands the SavedStateHandle of the view model being created to this
    // builder, so every ViewModelC gets its own handle rather than a shared one.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment component under ActivityC. Its only module is the builder module that makes
   * ViewWithFragmentC its child. FragmentEntryPoint supplies what Hilt needs to build a fragment's
   * default view model factory. The ViewWithFragment builder entry point lets ViewComponentManager
   * create components for views inflated with the fragment's context.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    /**
     * The fragment is bound through the inherited setter before build(), so it can be injected
     * here and in ViewWithFragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lowest component on the fragment branch; it installs no modules and resolves every binding
   * from FragmentC, ActivityC and their ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The view is supplied through the inherited setter; ViewComponentManager picks this builder
     * over ViewC's for views whose context is tied to a fragment.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for Android services, with no modules of its own, so a service sees only
   * singleton bindings and nothing from the activity branch. Through
   * PrexFirebaseMessagingService_GeneratedInjector, that service's fields are injected from this
   * component.
   */
  @Subcomponent
  public abstract static class ServiceC implements PrexFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager passes the service instance in through the inherited setter, having
     * fetched this builder through the alias in ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
