package app.di2;

import ads.DfpAdViewHolder;
import ads.googledfp.SessionSelector;
import app.ads.AdManager;
import app.analytics.AdSessionInjector;
import app.analytics.HeartbeatVideoTracker;
import app.analytics.TagQueryRegistry;
import app.analytics.VisitTracker;
import app.auth3.AuthService;
import app.auth3.LegacyFirebaseClient;
import app.content.module.AnalyticsClientFactory;
import app.content.module.AnalyticsModule;
import app.content.module.ApiClientFactory;
import app.content.module.ApiClientModule;
import app.content.module.AppPreferencesFactory;
import app.content.module.AppProvidersModule;
import app.content.module.ApplicationContextFactory;
import app.content.module.AuthRepositoryFactory;
import app.content.module.BookmarksFactory;
import app.content.module.BookmarksRealmFactory;
import app.content.module.ConfigRepositoryFactory;
import app.content.module.ConsentManagerFactory;
import app.content.module.ConsentModule;
import app.content.module.ConsentPreferencesFactory;
import app.content.module.ContentListFactory;
import app.content.module.ContentModule;
import app.content.module.ContentRepositoryFactory;
import app.content.module.ContextModule;
import app.content.module.DfpAdsManagerFactory;
import app.content.module.DfpAdsModule;
import app.content.module.FeaturedDealsRealmFactory;
import app.content.module.FeaturedRealmFactory;
import app.content.module.FeedRepositoryFactory;
import app.content.module.FirebaseAnalyticsFactory;
import app.content.module.FirebaseModule;
import app.content.module.LatestContentFactory;
import app.content.module.LatestDealsRealmFactory;
import app.content.module.LegacyFirebaseClientFactory;
import app.content.module.NewestContentFactory;
import app.content.module.NewsFilterRepositoryFactory;
import app.content.module.NewsFiltersModule;
import app.content.module.NewsFiltersPreferencesFactory;
import app.content.module.OmniturePreferencesFactory;
import app.content.module.OmnitureSessionFactory;
import app.content.module.OnboardingModule;
import app.content.module.OnboardingPreferencesFactory;
import app.content.module.OnboardingStoreFactory;
import app.content.module.OneTrustConsentFactory;
import app.content.module.OneTrustModule;
import app.content.module.PreferencesModule;
import app.content.module.PreferencesStoreFactory;
import app.content.module.PrimaryRealmFactory;
import app.content.module.QuaternaryRealmFactory;
import app.content.module.QuinaryRealmFactory;
import app.content.module.ReactiveModule;
import app.content.module.RealmModule;
import app.content.module.RealmProvider;
import app.content.module.RemoteConfigFactory;
import app.content.module.ReportingServiceFactory;
import app.content.module.RepositoryRootFactory;
import app.content.module.RxSchedulerFactory;
import app.content.module.SearchRepositoryFactory;
import app.content.module.SecondaryRealmFactory;
import app.content.module.ServiceConfigFactory;
import app.content.module.ServiceConfigModule;
import app.content.module.ServiceModule;
import app.content.module.ServicesModule;
import app.content.module.SettingsContextFactory;
import app.content.module.StoragePreferencesFactory;
import app.content.module.SyncServiceFactory;
import app.content.module.TagQueryProviderFactory;
import app.content.module.TertiaryRealmFactory;
import app.content.module.TrackingContextFactory;
import app.content.module.UdsDelegateFactory;
import app.content.module.UdsFactory;
import app.content.module.UdsModule;
import app.content.module.UserAuthServiceFactory;
import app.content.module.UserContextFactory;
import app.content.module.UserSessionFactory;
import app.deals.ContentViewHolder;
import app.deals.DealsFragment;
import app.deals.DealsInjector;
import app.deals.EventInjector;
import app.di.TrackingFieldsInjector;
import app.di.VideoPlayerViewDelegate;
import app.feed.NewsBaseFragment;
import app.feed.RiverAdapterInjector;
import app.fenmetra.ContentFragmentInjector;
import app.fenmetra.ProductCategoryFragment;
import app.home.Application_MembersInjector;
import app.home.BaseActivity;
import app.home.BaseActivity_MembersInjector;
import app.home.DeepLinkActivity_MembersInjector;
import app.home.MainActivity_MembersInjector;
import app.home.MobileApiFragment;
import app.home.MobileApiFragmentInjector;
import app.home.SplashActivityInjector;
import app.inject.ApplicationMembersInjector;
import app.inject.DispatchingInjector;
import app.inject.DispatchingInjectorFactory;
import app.inject.Injector;
import app.migration.Migrator;
import app.migrator.FirebaseInterestsMigration;
import app.migrator.LocalBookmarksMigration;
import app.news.NewsFilterViewHolder;
import app.news.NewsFragmentInjector;
import app.onboarding.InterestViewHolderInjector;
import app.onboarding.TechInterestViewHolder;
import app.profile.ProfileFragment;
import app.search.SearchSuggestionsProviderMembersInjector;
import app.session.UserContext;
import app.session.UserSession;
import app.settings2.SettingsStore;
import app.sync.RealmApiClient;
import app.ui.news.HeroViewHolder;
import app.ui.news.ListMembersInjector;
import app.ui.news.NewsFeedFragment;
import app.ui.news.ProviderMembersInjector;
import app.ui.news.TrackingMembersInjector;
import app.universal.list.UniversalListViewHolder;
import app.video.VideoFactory;
import app.zalmeren.AsyncTask;
import app.zalmeren.ZalmeRen;
import app.zenbedex.ZenbeDex;
import ads.AnalyticsMembersInjector;
import apiclient.ServiceClient;
import identityserver.TokenExchangeEngine;
import com.belreren.services.bookmarks.Bookmarks;
import com.elrito.cnet.Application;
import com.elrito.cnet.DeepLinkActivity;
import com.elrito.cnet.MainActivity;
import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.SingleContentActivity;
import com.elrito.cnet.SplashActivity;
import com.elrito.cnet.sections.search.SearchSuggestionsProvider;
import com.elrito.cnet.share.ShareTargetReceiver;
import com.elrito.cnet.contentrendering.viewholder.CnetListicleViewHolder;
import com.elrito.cnet.contentrendering.viewholder.CnetListicleViewHolder_MembersInjector;
import com.elrito.cnet.contentrendering.viewholder.GalleryItemViewHolder;
import com.elrito.cnet.contentrendering.viewholder.GalleryItemViewHolder_MembersInjector;
import com.elrito.cnet.contentrendering.viewholder.GoogleDfpViewHolder;
import com.elrito.cnet.contentrendering.viewholder.GoogleDfpViewHolder_MembersInjector;
import com.elrito.cnet.contentrendering.viewholder.LeadButtonViewHolder;
import com.elrito.cnet.contentrendering.viewholder.LeadButtonViewHolder_MembersInjector;
import com.elrito.cnet.contentrendering.viewholder.RelatedListButtonViewHolder;
import com.elrito.cnet.contentrendering.viewholder.RelatedListButtonViewHolder_MembersInjector;
import com.elrito.cnet.contentrendering.viewholder.VideoViewHolder;
import com.elrito.cnet.contentrendering.viewholder.VideoViewHolder_MembersInjector;
import com.elrito.cnet.services.pushnotifications.urbanairship.AutoPilot;
import com.elrito.cnet.services.pushnotifications.urbanairship.UrlAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import consent.ConsentManagementEventReceiver;
import featureflag.FeatureProvider;
import io.realm.Realm;
import multiplatform.uds.cnet.UDS;
import app.newsfilter.NewsFilterContext;
import onboarding.OnboardingStore;
import remoteconfig.RemoteConfigContext;
import repository.FeedRepository;
import startup.AppStartupHelper;
import tracking.TrackingContext;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import org.kodein.log.Logger;
import org.kodein.log.LoggerFactory;

/**
 * The app's component, written by hand over the modules and factories of app.content.module (the
 * generated one is not in the tree). App-wide objects are built lazily, once; each realm is opened
 * anew for every target that asks for one, the realm chosen per target. Activities, fragments and
 * the other types the app injects are filled through their members-injector setters, dispatched by
 * class from the injector handed to the Application.
 */
public final class AppComponents {
  private AppComponents() {}

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.Builder {
    private RealmModule realmModule;
    private android.app.Application application;

    @Override
    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    @Override
    public Builder application(android.app.Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(realmModule, RealmModule.class);
      Preconditions.checkBuilderRequirement(application, android.app.Application.class);
      return new Component(realmModule, application);
    }
  }

  private static <T> Provider<T> single(Provider<T> provider) {
    return z9.a_2.a(provider);
  }

  private static final class Component implements AppComponent {
    private final RealmModule realmModule;
    private final ContentModule contentModule = new ContentModule();
    private final AnalyticsModule analyticsModule = new AnalyticsModule();
    private final AppProvidersModule appProvidersModule = new AppProvidersModule();
    private final ServiceModule serviceModule = new ServiceModule();
    private final ServicesModule servicesModule = new ServicesModule();
    private final PreferencesModule preferencesModule = new PreferencesModule();
    private final FirebaseModule firebaseModule = new FirebaseModule();
    private final UdsModule udsModule = new UdsModule();
    private final OneTrustModule oneTrustModule = new OneTrustModule();

    final Provider<Context> context;
    final Provider<SharedPreferences> defaultPreferences;
    final Provider<SharedPreferences> sessionPreferences;
    final Provider<SharedPreferences> consentPreferences;
    final Provider<SharedPreferences> mobileApiPreferences;
    final Provider<SharedPreferences> onboardingPreferences;
    final Provider<UserSession> userSession;
    final Provider<SettingsStore> settingsStore;
    final Provider<TagQueryRegistry> tagQueryRegistry;
    final Provider<VisitTracker> visitTracker;
    final Provider<TrackingContext> trackingContext;
    final Provider<AdManager> adManager;
    final Provider<SessionSelector> sessionSelector;
    final Provider<ads.dfp.AdFactory> adFactory;
    final Provider<VideoFactory> videoFactory;
    final Provider<FirebaseAnalytics> firebaseAnalytics;
    final Provider<FirebaseRemoteConfig> firebaseRemoteConfig;
    final Provider<RemoteConfigContext> remoteConfigContext;
    final Provider<NewsFilterContext> newsFilterContext;
    final Provider<UDS> uds;
    final Provider<Bookmarks> bookmarks;
    final Provider<Migrator> migrator;
    final Provider<ServiceClient> serviceClient;
    final Provider<LegacyFirebaseClient> legacyFirebaseClient;
    final Provider<AuthService> authService;
    final Provider<UserContext> userContext;
    final Provider<FeatureProvider> featureProvider;
    final Provider<OnboardingStore> onboardingStore;
    final Provider<ZenbeDex> zenbeDex;

    // One provider per realm; each get() opens a new reference-counted instance.
    final Provider<Realm> featuredRealm;
    final Provider<Realm> newsRealm;
    final Provider<Realm> productsRealm;
    final Provider<Realm> productArticlesRealm;
    final Provider<Realm> singleContentRealm;
    final Provider<Realm> searchResultsRealm;
    final Provider<Realm> relatedRealm;
    final Provider<Realm> featuredDealsRealm;
    final Provider<Realm> latestDealsRealm;
    final Provider<Realm> bookmarksRealm;

    final Provider<RealmApiClient> mobileApiClient;
    final Provider<ZalmeRen> startupTaskGroup;
    final Provider<ZalmeRen> newsTaskGroup;

    private final Map<Class<?>, Provider<Injector.InjectorFactory<?>>> injectors = new HashMap<>();

    Component(RealmModule realmModule, android.app.Application application) {
      this.realmModule = realmModule;
      context = new ApplicationContextFactory(new ContextModule(), () -> application);
      defaultPreferences = single(() -> preferencesModule.providePreferences(context.get()));
      sessionPreferences = single(new AppPreferencesFactory(serviceModule, context));
      consentPreferences = single(new ConsentPreferencesFactory(new ConsentModule(), context));
      mobileApiPreferences = single(new StoragePreferencesFactory(contentModule, context));
      onboardingPreferences = single(new OnboardingPreferencesFactory(new OnboardingModule(), context));
      userSession = single(new UserSessionFactory(serviceModule, sessionPreferences));
      settingsStore = single(new PreferencesStoreFactory(preferencesModule, context, defaultPreferences));
      tagQueryRegistry = single(new TagQueryProviderFactory(analyticsModule));
      visitTracker = single(new OmnitureSessionFactory(analyticsModule,
          single(new OmniturePreferencesFactory(analyticsModule, context))));
      trackingContext = single(new TrackingContextFactory(analyticsModule, context, tagQueryRegistry,
          userSession, consentPreferences));
      adManager = single(new AnalyticsClientFactory(appProvidersModule, context, settingsStore,
          consentPreferences));
      sessionSelector = single(new ConsentManagerFactory(appProvidersModule));
      adFactory = single(new SettingsContextFactory(appProvidersModule, settingsStore));
      videoFactory = single(new DfpAdsManagerFactory(new DfpAdsModule(), settingsStore, context,
          userSession, sessionSelector, consentPreferences));
      firebaseAnalytics = single(new FirebaseAnalyticsFactory(firebaseModule, context));
      firebaseRemoteConfig = single(firebaseModule::newFirebaseRemoteConfig);
      remoteConfigContext = single(new RemoteConfigFactory(firebaseModule, firebaseRemoteConfig));
      NewsFiltersModule newsFiltersModule = new NewsFiltersModule();
      newsFilterContext = single(new NewsFilterRepositoryFactory(newsFiltersModule,
          single(new NewsFiltersPreferencesFactory(newsFiltersModule, context)), remoteConfigContext));
      uds = single(new UdsFactory(udsModule, context, single(new UdsDelegateFactory(udsModule, trackingContext))));
      bookmarks = single(new BookmarksFactory(serviceModule));
      migrator = single(() -> {
        Logger logger = LoggerFactory.Companion.getDefault().newLogger(new Logger.Tag("app.migrator", "Migrator"));
        return new Migrator(Arrays.asList(new LocalBookmarksMigration(bookmarks.get(), logger),
            new FirebaseInterestsMigration(uds.get(), logger)));
      });
      // The API gateway's token exchange is answered by its stand-in (stubs/identityserver); the
      // client keeps the module's base URL, device and app info.
      serviceClient = single(() -> {
        ServiceClient client = ApiClientFactory.provideApiClient(new ApiClientModule(), context.get());
        return new ServiceClient(TokenExchangeEngine.create(), client.baseUrl, client.deviceInfo, client.appInfo, false);
      });
      legacyFirebaseClient = single(new LegacyFirebaseClientFactory(serviceModule, migrator));
      authService = single(new UserAuthServiceFactory(serviceModule, context, uds, serviceClient,
          legacyFirebaseClient));
      userContext = single(new UserContextFactory(serviceModule, context, authService, uds,
          remoteConfigContext, trackingContext));
      featureProvider = single(new RxSchedulerFactory(new ReactiveModule()));
      onboardingStore = single(new OnboardingStoreFactory(new OnboardingModule(), onboardingPreferences));
      zenbeDex = single(() -> new ZenbeDex(
          new ServiceConfigFactory(new ServiceConfigModule(), settingsStore).get()));

      featuredRealm = new FeaturedRealmFactory(realmModule);
      newsRealm = new RealmProvider(realmModule);
      productsRealm = new SecondaryRealmFactory(realmModule);
      productArticlesRealm = new PrimaryRealmFactory(realmModule);
      singleContentRealm = new QuinaryRealmFactory(realmModule);
      searchResultsRealm = new QuaternaryRealmFactory(realmModule);
      relatedRealm = new TertiaryRealmFactory(realmModule);
      featuredDealsRealm = new FeaturedDealsRealmFactory(realmModule);
      latestDealsRealm = new LatestDealsRealmFactory(realmModule);
      bookmarksRealm = new BookmarksRealmFactory(realmModule);

      // The client takes the realms in the order ContentModule.createMobileApiClient names them.
      mobileApiClient = single(new RepositoryRootFactory(contentModule, featuredRealm, newsRealm,
          productsRealm, productArticlesRealm, singleContentRealm, searchResultsRealm, relatedRealm,
          featuredDealsRealm, latestDealsRealm, mobileApiPreferences, context, settingsStore,
          newsFilterContext, firebaseAnalytics));
      Provider<AsyncTask> newsTask = new FeedRepositoryFactory(contentModule, mobileApiClient);
      Provider<AsyncTask> featuredTask = new AuthRepositoryFactory(contentModule, mobileApiClient, userContext);
      startupTaskGroup = single(new ReportingServiceFactory(contentModule, featureProvider, newsTask,
          featuredTask, new SearchRepositoryFactory(contentModule, mobileApiClient),
          new ConfigRepositoryFactory(contentModule, mobileApiClient),
          new ContentRepositoryFactory(contentModule, mobileApiClient)));
      newsTaskGroup = single(new SyncServiceFactory(contentModule, newsTask, featuredTask));

      bind(SplashActivity.class, this::injectSplashActivity);
      bind(MainActivity.class, this::injectMainActivity);
      bind(DeepLinkActivity.class, this::injectDeepLinkActivity);
      bind(SingleContentActivity.class, this::injectBaseActivity);
      bind(PagedContentActivity.class, this::injectBaseActivity);
      bind(MobileApiFragment.class, this::injectMobileApiFragment);
      bind(NewsFeedFragment.class, this::injectNewsFeedFragment);
      bind(ProductCategoryFragment.class, this::injectProductCategoryFragment);
      bind(DealsFragment.class, this::injectDealsFragment);
      bind(ProfileFragment.class, this::injectProfileFragment);
      bind(SearchSuggestionsProvider.class, instance ->
          SearchSuggestionsProviderMembersInjector.injectMobileApiClient(instance, mobileApiClient.get()));
      // ShareTargetReceiver has a field but no members injector in the tree.
      bind(ShareTargetReceiver.class, instance -> instance.trackingContext = trackingContext.get());
    }

    private <T> void bind(Class<T> type, Injector<T> injector) {
      Injector.InjectorFactory<T> factory = instance -> injector;
      injectors.put(type, () -> factory);
    }

    @Override
    public void inject(Application instance) {
      DispatchingInjector<Object> dispatchingInjector =
          DispatchingInjectorFactory.newInstance(injectors, Collections.emptyMap());
      ApplicationMembersInjector.injectDispatchingInjector(instance, dispatchingInjector);
      Application_MembersInjector.injectAdManager(instance, adManager.get());
      Application_MembersInjector.injectDfpAdSession(instance, sessionSelector.get());
      Application_MembersInjector.injectMobileApiClient(instance, mobileApiClient.get());
      Application_MembersInjector.injectNewsFilterContext(instance, newsFilterContext.get());
      Application_MembersInjector.injectNewsTaskGroup(instance, newsTaskGroup.get());
      Application_MembersInjector.injectOmnitureSession(instance, visitTracker.get());
      Application_MembersInjector.injectSettingsContext(instance, settingsStore.get());
      Application_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      Application_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      Application_MembersInjector.injectUserSession(instance, userSession.get());
    }

    private void injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectConsentManagementEventReceiver(instance,
          new ConsentManagementEventReceiver());
      BaseActivity_MembersInjector.injectSettingsContextReceiver(instance, servicesModule.provideCacheStore());
      BaseActivity_MembersInjector.injectWebBrowserReceiver(instance,
          servicesModule.provideConnectivityMonitor());
      BaseActivity_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      BaseActivity_MembersInjector.injectUserAuthService(instance, authService.get());
      BaseActivity_MembersInjector.injectUserContext(instance, userContext.get());
    }

    private void injectSplashActivity(SplashActivity instance) {
      injectBaseActivity(instance);
      SplashActivityInjector.injectAdManager(instance, adManager.get());
      SplashActivityInjector.injectZalmeRen(instance, startupTaskGroup.get());
      SplashActivityInjector.injectAppStartupHelper(instance, new AppStartupHelper());
      SplashActivityInjector.injectSessionSelector(instance, sessionSelector.get());
      SplashActivityInjector.injectRealmApiClient(instance, mobileApiClient.get());
      SplashActivityInjector.injectFeedRepository(instance, new FeedRepository());
      SplashActivityInjector.injectSettingsStore(instance, settingsStore.get());
      SplashActivityInjector.injectTrackingContext(instance, trackingContext.get());
      SplashActivityInjector.injectZenbeDex(instance, zenbeDex.get());
      SplashActivityInjector.injectUserSession(instance, userSession.get());
      // Bound to this activity by OneTrustModule; the store is the one onboarding completes.
      instance.consentManagement = OneTrustConsentFactory.create(oneTrustModule, instance);
      instance.onboardingStore = onboardingStore.get();
    }

    private void injectMainActivity(MainActivity instance) {
      injectBaseActivity(instance);
      MainActivity_MembersInjector.injectFeatureFlagConfiguration(instance, featureProvider.get());
      MainActivity_MembersInjector.injectPreferences(instance, mobileApiClient.get());
    }

    private void injectDeepLinkActivity(DeepLinkActivity instance) {
      injectBaseActivity(instance);
      DeepLinkActivity_MembersInjector.injectMobileApiClient(instance, mobileApiClient.get());
      DeepLinkActivity_MembersInjector.injectUserSession(instance, userSession.get());
    }

    private void injectMobileApiFragment(MobileApiFragment instance) {
      MobileApiFragmentInjector.injectMobileApiClient(instance, mobileApiClient.get());
      MobileApiFragmentInjector.injectRealmProvider(instance, singleContentRealm);
    }

    private void injectNewsBaseFragment(NewsBaseFragment instance) {
      RiverAdapterInjector.injectAdFactory(instance, adFactory.get());
      RiverAdapterInjector.injectAdManager(instance, adManager.get());
      RiverAdapterInjector.injectDfpAdSession(instance, sessionSelector.get());
      RiverAdapterInjector.injectMobileApiClient(instance, mobileApiClient.get());
      RiverAdapterInjector.injectNewsFilterContext(instance, newsFilterContext.get());
      RiverAdapterInjector.injectTrackingContext(instance, trackingContext.get());
      RiverAdapterInjector.injectUserContext(instance, userContext.get());
    }

    private void injectNewsFeedFragment(NewsFeedFragment instance) {
      injectNewsBaseFragment(instance);
      ListMembersInjector.injectRealmProvider(instance, newsRealm);
      ListMembersInjector.injectRiverData(instance, NewestContentFactory.create(realmModule, newsRealm.get()));
    }

    private void injectDealsFragment(DealsFragment instance) {
      injectNewsBaseFragment(instance);
      DealsInjector.injectRealmProvider(instance, DoubleCheck.lazy(latestDealsRealm));
      DealsInjector.injectRiverData(instance, LatestContentFactory.create(realmModule, latestDealsRealm.get()));
    }

    private void injectProductCategoryFragment(ProductCategoryFragment instance) {
      ContentFragmentInjector.injectProductsData(instance,
          new ContentListFactory(realmModule, productsRealm).get());
      ContentFragmentInjector.injectTrackingContext(instance, trackingContext.get());
      ContentFragmentInjector.injectRealmProvider(instance, productsRealm);
      ContentFragmentInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      ContentFragmentInjector.injectMobileApiClient(instance, mobileApiClient.get());
      ContentFragmentInjector.injectAdFactory(instance, adFactory.get());
      ContentFragmentInjector.injectDfpAdSession(instance, sessionSelector.get());
    }

    private void injectProfileFragment(ProfileFragment instance) {
      // ProfileFragment has @Inject fields but no members injector in the tree.
      instance.setUserContext(userContext.get());
      instance.setUserAuthService(authService.get());
      instance.setTrackingContext(trackingContext.get());
      instance.setTagQueryProvider(tagQueryRegistry.get());
    }

    @Override
    public void inject(LeadButtonViewHolder instance) {
      LeadButtonViewHolder_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      LeadButtonViewHolder_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
    }

    @Override
    public void inject(ContentViewHolder instance) {
      EventInjector.injectEventTracker(instance, userContext.get());
      EventInjector.injectDataSource(instance, tagQueryRegistry.get());
    }

    @Override
    public void inject(HeartbeatVideoTracker instance) {
      AdSessionInjector.injectState(instance, tagQueryRegistry.get());
      AdSessionInjector.injectHandler(instance, trackingContext.get());
    }

    @Override
    public void inject(GoogleDfpViewHolder instance) {
      GoogleDfpViewHolder_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics.get());
    }

    @Override
    public void inject(CnetListicleViewHolder instance) {
      CnetListicleViewHolder_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      CnetListicleViewHolder_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
    }

    @Override
    public void inject(UniversalListViewHolder instance) {
      // Declared by AppComponent; nothing calls it and the holder has no members to inject.
    }

    @Override
    public void inject(GalleryItemViewHolder instance) {
      GalleryItemViewHolder_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      GalleryItemViewHolder_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
    }

    @Override
    public void inject(TechInterestViewHolder instance) {
      InterestViewHolderInjector.injectTrackingContext(instance, trackingContext.get());
    }

    @Override
    public void inject(RelatedListButtonViewHolder instance) {
      RelatedListButtonViewHolder_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      RelatedListButtonViewHolder_MembersInjector.injectTrackingContext(instance, trackingContext.get());
    }

    @Override
    public void inject(NewsFilterViewHolder instance) {
      NewsFragmentInjector.injectNewsFilterContext(instance, newsFilterContext.get());
      NewsFragmentInjector.injectTrackingContext(instance, trackingContext.get());
    }

    @Override
    public void inject(UrlAction instance) {
      // UrlAction has @Inject fields but no members injector in the tree; it prefetches one item.
      instance.setUserSession(userSession.get());
      instance.setTagQueryProvider(tagQueryRegistry.get());
      instance.setRealmProvider(singleContentRealm);
      instance.setMobileAPIClient(mobileApiClient.get());
      instance.setFirebaseAnalytics(firebaseAnalytics.get());
    }

    @Override
    public void inject(AutoPilot instance) {
      // AutoPilot has fields but no members injector in the tree.
      instance.settingsContext = settingsStore.get();
      instance.userSession = userSession.get();
      instance.uds = uds.get();
    }

    @Override
    public void inject(VideoPlayerViewDelegate instance) {
      TrackingFieldsInjector.injectVideoFactory(instance, videoFactory.get());
      TrackingFieldsInjector.injectUserSession(instance, userSession.get());
    }

    @Override
    public void inject(VideoViewHolder instance) {
      VideoViewHolder_MembersInjector.injectUserSession(instance, userSession.get());
      VideoViewHolder_MembersInjector.injectVideoFactory(instance, videoFactory.get());
    }

    @Override
    public void inject(DfpAdViewHolder instance) {
      AnalyticsMembersInjector.injectProvider(instance, adManager);
      AnalyticsMembersInjector.injectAnalytics(instance, firebaseAnalytics.get());
    }

    @Override
    public void inject(app.ui.news.ContentViewHolder instance) {
      TrackingMembersInjector.injectTracker(instance, userContext.get());
    }

    @Override
    public void inject(HeroViewHolder instance) {
      ProviderMembersInjector.injectProvider(instance, newsFilterContext.get());
    }
  }
}
