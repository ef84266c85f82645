/*
 * Builds the object graph from the modules and factories it names and fills each screen, view
 * holder and service that asks for it. Builder collects a RealmModule and the Application;
 * Component's constructor then wires the providers in dependency order and registers one injector
 * per target class or class name in two maps. inject(Application) turns those maps into the
 * dispatching injector the Application keeps for activities and fragments, while view holders,
 * push actions and the video delegate use the typed inject overloads. App-wide values come from
 * providers wrapped by single; realms come from unwrapped factories.
 */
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
import app.content.module.ConsentManagementModule;
import app.content.module.ContentInteractionModule;
import app.content.module.FeaturedContentFactory;
import app.content.module.FeaturedItemsFactory;
import app.content.module.ProfileSettingsModule;
import app.content.module.SettingsModule;
import app.bookmarks.BookmarkListFragment;
import app.bookmarks.BookmarkListFragmentInjector;
import app.bookmarks.BookmarksFragment;
import app.bookmarks.BookmarksFragment2;
import app.bookmarks.BookmarksFragmentInjector;
import app.bookmarks.BookmarksInjector;
import app.content.PagedContentFragment;
import app.content.PagedContentFragmentInjector;
import app.content.RiverPageFragment;
import app.content.RiverPageFragmentInjector;
import app.content2.ContentPageFragment;
import app.content2.ContentViewTracker;
import app.content2.ScrollPhaseInjector;
import app.featured.FeaturedMainFragment;
import app.featured.FeaturedMainFragmentInjector;
import app.featured.FeaturedPageFragment;
import app.featured.FeaturedPageFragmentInjector;
import app.feed.RealmApiScreenInjector;
import app.fenmetra.BestListActivityInjector;
import app.fenmetra.BestProductsFragment;
import app.fenmetra.BestProductsFragmentInjector;
import app.fenmetra.ContentRiverFragment;
import app.fenmetra.ContentRiverFragmentInjector;
import app.fenmetra.ProductListFragment;
import app.fenmetra.ProductListFragmentInjector;
import app.fenmetra.ProductsListFragment;
import app.fenmetra.ProductsListFragmentInjector;
import app.news.NewsFilterBottomSheet;
import app.news.NewsListFragmentInjector;
import app.news.OnboardingDialogFragment;
import app.news.OnboardingDialogFragmentInjector;
import app.onboarding.MainFragmentInjector;
import app.onboarding.OnboardingActivityInjector;
import app.onboarding.OnboardingFragmentInjector;
import app.onboarding.OnboardingInterestsFragment;
import app.onboarding.OnboardingIntroFragment;
import app.onboarding.TextBlurbFragment;
import app.profile2.BaseProfileFragment;
import app.related.ContentListFragment;
import app.related.ContentListFragmentInjector;
import app.related.RelatedContentFragment;
import app.related.RelatedContentFragmentInjector;
import app.search.SearchActivityMembersInjector;
import app.search.SearchListFragment;
import app.search.SearchListFragmentMembersInjector;
import app.search.SearchResultsFragment;
import app.search.SearchResultsFragmentMembersInjector;
import app.session.AccountViewModel;
import app.session.AccountViewModelFactory;
import app.settings.AboutActivityInjector;
import app.settings.SelectOptionActivityMembersInjector;
import app.settings.SettingsActivityInjector;
import app.settings.SettingsActivityMembersInjector;
import app.settings.SettingsBaseActivity;
import app.settings.newsletters.NewslettersSettingsInjector;
import app.ui.news.RealmProviderFragment;
import app.ui.news.RealmProviderFragmentMembersInjector;
import app.ui.news.RiverFragmentMembersInjector;
import app.universal.list.UniversalListFragment;
import auth.AuthViewModel;
import auth.AuthenticationActivity_MembersInjector;
import auth.CombinedSignInButtonFragment_MembersInjector;
import auth.SignInButtonsFragment_MembersInjector;
import authview.BaseAuthFragment;
import authview.ForgotPasswordFragment;
import authview.JoinOrSignInFragment;
import authview.SignInFragment;
import authview.SignUpFragment;
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.cnet.sections.authentication.AuthenticationActivity;
import com.elrito.cnet.sections.authentication.CombinedSignInButtonFragment;
import com.elrito.cnet.sections.authentication.SignInButtonsFragment;
import com.elrito.cnet.sections.onboarding.OnboardingActivity;
import com.elrito.cnet.sections.products.BestListActivity;
import com.elrito.cnet.sections.search.SearchActivity;
import com.elrito.cnet.sections.settings.AboutActivity;
import com.elrito.cnet.sections.settings.SelectOptionActivity;
import com.elrito.cnet.sections.settings.SettingsActivity;
import com.elrito.cnet.sections.settings.newsletters.NewslettersSettingsActivity;
import com.elrito.cnet.sections.settings.notification.NotificationSettingsActivity;
import com.elrito.cnet.sections.settings.profile.ProfileSettingsActivity;
import com.elrito.cnet.sections.settings.profile.ui.EditActivity;
import com.elrito.cnet.sections.universallist.UniversalListActivity;
import debugsettings.DebugSettingsDialogFragment;
import debugsettings.DebugSettingsDialogFragmentMembersInjector;
import featured.BasePageFragmentInjector;
import notification.NotificationSettingsInjector;
import profile.interests.InterestViewModelInjector;
import profile.interests.InterestsFragment;
import push.PushNotificationContext;
import tracking2.TrackingLinkMovementMethod;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import kotlin.jvm.JvmClassMappingKt;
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
  /**
   * No instances; a component is made only through builder().
   */
  private AppComponents() {}

  /**
   * Each call returns a new Builder, and each built Component creates its own modules and
   * providers, so two components share nothing.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build(); a null argument fails at the setter, a value never
   * set fails at build().
   */
  private static final class Builder implements AppComponent.Builder {
    private RealmModule realmModule;
    private android.app.Application application;

    @Override
    public Builder realmModule(RealmModule realmModule) {
      // Preconditions.checkNotNull throws NullPointerException right here, so a null module is
      // reported at the call that passed it rather than at first use.
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    @Override
    public Builder application(android.app.Application application) {
      // Same null check as realmModule; the Application is only read later by the context
      // provider's lambda.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the value was
      // never set, checked for realmModule first and then for the Application.
      Preconditions.checkBuilderRequirement(realmModule, RealmModule.class);
      Preconditions.checkBuilderRequirement(application, android.app.Application.class);
      // realmModule feeds every realm factory and the list and content factories; the Application
      // reaches the graph only through the context provider.
      return new Component(realmModule, application);
    }
  }

  /**
   * Passes the provider to z9.a_2.a and uses the result in its place; every app-wide binding below
   * goes through here, while the realm factories, newsTask and featuredTask do not.
   */
  private static <T> Provider<T> single(Provider<T> provider) {
    // The returned provider stands in for the given one wherever the component stores or passes
    // it.
    return z9.a_2.a(provider);
  }

  /**
   * Holds the modules, the providers built from them and the two injector maps; the maps are
   * filled only in the constructor and only read afterwards.
   */
  private static final class Component implements AppComponent {
    private final RealmModule realmModule;
    /**
     * Field initializers run before the constructor body, so these module instances already exist
     * when the constructor builds providers from them.
     */
    private final ContentModule contentModule = new ContentModule();
    private final AnalyticsModule analyticsModule = new AnalyticsModule();
    private final AppProvidersModule appProvidersModule = new AppProvidersModule();
    private final ServiceModule serviceModule = new ServiceModule();
    private final ServicesModule servicesModule = new ServicesModule();
    private final PreferencesModule preferencesModule = new PreferencesModule();
    private final FirebaseModule firebaseModule = new FirebaseModule();
    private final UdsModule udsModule = new UdsModule();
    private final OneTrustModule oneTrustModule = new OneTrustModule();

    /**
     * The Application's context, read by most factories below.
     */
    final Provider<Context> context;
    /**
     * Five preference providers, each from a different factory or module; which preferences each
     * one opens is decided by that factory, not by the field name.
     */
    final Provider<SharedPreferences> defaultPreferences;
    final Provider<SharedPreferences> sessionPreferences;
    final Provider<SharedPreferences> consentPreferences;
    final Provider<SharedPreferences> mobileApiPreferences;
    final Provider<SharedPreferences> onboardingPreferences;
    /**
     * Built from sessionPreferences, so that provider is assigned first in the constructor.
     */
    final Provider<UserSession> userSession;
    final Provider<SettingsStore> settingsStore;
    final Provider<TagQueryRegistry> tagQueryRegistry;
    final Provider<VisitTracker> visitTracker;
    final Provider<TrackingContext> trackingContext;
    /**
     * Despite the field name, this value comes from AnalyticsClientFactory; follow the factory
     * each field is built from in the constructor rather than its type name.
     */
    final Provider<AdManager> adManager;
    final Provider<SessionSelector> sessionSelector;
    /**
     * Built by SettingsContextFactory from settingsStore.
     */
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
    /**
     * Built by RxSchedulerFactory over a new ReactiveModule.
     */
    final Provider<FeatureProvider> featureProvider;
    final Provider<OnboardingStore> onboardingStore;
    final Provider<push.PushNotificationContext> pushNotificationContext;
    final Provider<ZenbeDex> zenbeDex;
    final Provider<ContentViewTracker> contentViewTracker;
    final Provider<TrackingLinkMovementMethod> linkMovementMethod;
    /**
     * Built by ContentInteractionModule from the context and tag query registry.
     */
    final Provider<ContentInteractionViewHolder.Handler> contentInteractionHandler;
    /**
     * Creates AuthViewModel and AccountViewModel for the screens and fragments it is injected
     * into.
     */
    final Provider<ViewModelProvider.Factory> viewModelFactory;

    // One provider per realm; each get() opens a new reference-counted instance.
    final Provider<Realm> featuredRealm;
    /**
     * Every realm provider is a bare factory, so each target given one decides when to open its
     * realm.
     */
    final Provider<Realm> newsRealm;
    final Provider<Realm> productsRealm;
    final Provider<Realm> productArticlesRealm;
    final Provider<Realm> singleContentRealm;
    final Provider<Realm> searchResultsRealm;
    final Provider<Realm> relatedRealm;
    final Provider<Realm> featuredDealsRealm;
    final Provider<Realm> latestDealsRealm;
    /**
     * Kept out of mobileApiClient; it is given only to the bookmark fragments, either directly or
     * through ContentListFactory.
     */
    final Provider<Realm> bookmarksRealm;

    /**
     * Built from nine of the ten realm providers, all but bookmarksRealm, plus preferences,
     * settings, news filters and analytics.
     */
    final Provider<RealmApiClient> mobileApiClient;
    /**
     * Both task groups are built over the same newsTask and featuredTask providers; only the
     * startup group also takes search, config and content tasks and featureProvider.
     */
    final Provider<ZalmeRen> startupTaskGroup;
    final Provider<ZalmeRen> newsTaskGroup;

    /**
     * Keyed by exact Class object; HashMap.put replaces an earlier entry, so binding the same
     * class twice keeps only the last injector.
     */
    private final Map<Class<?>, Provider<Injector.InjectorFactory<?>>> injectors = new HashMap<>();
    /**
     * Keyed by fully qualified class name, used for the account detail forms, which are bound by
     * string.
     */
    private final Map<String, Provider<Injector.InjectorFactory<?>>> injectorsByName = new HashMap<>();

    /**
     * Every provider is assigned before any target can call get(); Java rejects reading a blank
     * final field by simple name before it is assigned, so dependencies must stay above their
     * users.
     */
    Component(RealmModule realmModule, android.app.Application application) {
      this.realmModule = realmModule;
      // The lambda returns the Application given to the builder; ApplicationContextFactory derives
      // the context from it.
      context = new ApplicationContextFactory(new ContextModule(), () -> application);
      // A lambda rather than a factory, so context is read only when the preferences are first
      // requested, through preferencesModule.
      defaultPreferences = single(() -> preferencesModule.providePreferences(context.get()));
      sessionPreferences = single(new AppPreferencesFactory(serviceModule, context));
      // A new ConsentModule is made here; consentPreferences later feeds trackingContext,
      // adManager, videoFactory and content pages.
      consentPreferences = single(new ConsentPreferencesFactory(new ConsentModule(), context));
      mobileApiPreferences = single(new StoragePreferencesFactory(contentModule, context));
      // This OnboardingModule is a separate instance from the one used for onboardingStore below.
      onboardingPreferences = single(new OnboardingPreferencesFactory(new OnboardingModule(), context));
      userSession = single(new UserSessionFactory(serviceModule, sessionPreferences));
      // Uses the same preferencesModule and the defaultPreferences provider built above.
      settingsStore = single(new PreferencesStoreFactory(preferencesModule, context, defaultPreferences));
      tagQueryRegistry = single(new TagQueryProviderFactory(analyticsModule));
      // The preferences provider for visitTracker is built inline and held by no field, so nothing
      // else in the component can reach it.
      visitTracker = single(new OmnitureSessionFactory(analyticsModule,
          single(new OmniturePreferencesFactory(analyticsModule, context))));
      // Depends on tagQueryRegistry, userSession and consentPreferences, all assigned above.
      trackingContext = single(new TrackingContextFactory(analyticsModule, context, tagQueryRegistry,
          userSession, consentPreferences));
      adManager = single(new AnalyticsClientFactory(appProvidersModule, context, settingsStore,
          consentPreferences));
      // Built by ConsentManagerFactory with no inputs beyond its module.
      sessionSelector = single(new ConsentManagerFactory(appProvidersModule));
      adFactory = single(new SettingsContextFactory(appProvidersModule, settingsStore));
      // A new DfpAdsModule is made here; the factory takes settings, context, session,
      // sessionSelector and consent preferences.
      videoFactory = single(new DfpAdsManagerFactory(new DfpAdsModule(), settingsStore, context,
          userSession, sessionSelector, consentPreferences));
      firebaseAnalytics = single(new FirebaseAnalyticsFactory(firebaseModule, context));
      // A method reference, so newFirebaseRemoteConfig runs only when the provider is first asked.
      firebaseRemoteConfig = single(firebaseModule::newFirebaseRemoteConfig);
      remoteConfigContext = single(new RemoteConfigFactory(firebaseModule, firebaseRemoteConfig));
      // One NewsFiltersModule serves both the filter repository and its preferences provider.
      NewsFiltersModule newsFiltersModule = new NewsFiltersModule();
      newsFilterContext = single(new NewsFilterRepositoryFactory(newsFiltersModule,
          single(new NewsFiltersPreferencesFactory(newsFiltersModule, context)), remoteConfigContext));
      // UDS takes trackingContext through an inline delegate provider that no other binding uses.
      uds = single(new UdsFactory(udsModule, context, single(new UdsDelegateFactory(udsModule, trackingContext))));
      bookmarks = single(new BookmarksFactory(serviceModule));
      migrator = single(() -> {
        // A kodein logger tagged "app.migrator"/"Migrator", shared by both migrations.
        Logger logger = LoggerFactory.Companion.getDefault().newLogger(new Logger.Tag("app.migrator", "Migrator"));
        // LocalBookmarksMigration is listed first and FirebaseInterestsMigration second; each
        // receives the bookmarks or uds value fetched when the migrator itself is built.
        return new Migrator(Arrays.asList(new LocalBookmarksMigration(bookmarks.get(), logger),
            new FirebaseInterestsMigration(uds.get(), logger)));
      });
      // The API gateway's token exchange is answered by its stand-in (stubs/identityserver); the
      // client keeps the module's base URL, device and app info.
      serviceClient = single(() -> {
        // This client is built only to read baseUrl, deviceInfo and appInfo from it; the one
        // returned is a new ServiceClient built around TokenExchangeEngine.INSTANCE.create().
        ServiceClient client = ApiClientFactory.provideApiClient(new ApiClientModule(), context.get());
        return new ServiceClient(TokenExchangeEngine.INSTANCE.create(), client.baseUrl, client.deviceInfo, client.appInfo, false);
      });
      // Takes the migrator provider, so migrator is assigned before it.
      legacyFirebaseClient = single(new LegacyFirebaseClientFactory(serviceModule, migrator));
      // Depends on uds, serviceClient and legacyFirebaseClient, so those three are built above.
      authService = single(new UserAuthServiceFactory(serviceModule, context, uds, serviceClient,
          legacyFirebaseClient));
      // Sits near the top of the chain: it needs authService, uds, remoteConfigContext and
      // trackingContext.
      userContext = single(new UserContextFactory(serviceModule, context, authService, uds,
          remoteConfigContext, trackingContext));
      featureProvider = single(new RxSchedulerFactory(new ReactiveModule()));
      // Reads onboardingPreferences through a new OnboardingModule of its own.
      onboardingStore = single(new OnboardingStoreFactory(new OnboardingModule(), onboardingPreferences));
      // PushNotificationContext's no-argument constructor serves as the provider.
      pushNotificationContext = single(push.PushNotificationContext::new);
      // ServiceConfigFactory is created and read inside the lambda, so settingsStore is read when
      // zenbeDex is first built.
      zenbeDex = single(() -> new ZenbeDex(
          new ServiceConfigFactory(new ServiceConfigModule(), settingsStore).get()));
      // Wraps the uds value through serviceModule.provideUdsWrapper.
      contentViewTracker = single(() -> serviceModule.provideUdsWrapper(uds.get()));
      // This one module instance is captured by both contentInteractionHandler and
      // linkMovementMethod below.
      ContentInteractionModule contentInteractionModule = new ContentInteractionModule();
      contentInteractionHandler = single(() -> contentInteractionModule.createContentInteractionHandler(
          context.get(), tagQueryRegistry.get()));
      // The view models of the sign-in and account screens, built by one factory.
      viewModelFactory = single(() -> {
        // androidx's builder: each addInitializer registers a lambda for one class, and build()
        // returns a factory that runs the matching lambda.
        InitializerViewModelFactoryBuilder factory = new InitializerViewModelFactoryBuilder();
        // addInitializer takes a Kotlin KClass, hence getKotlinClass; each AuthViewModel is
        // created with the authService and trackingContext values fetched at that moment.
        factory.addInitializer(JvmClassMappingKt.getKotlinClass(AuthViewModel.class),
            extras -> new AuthViewModel(authService.get(), trackingContext.get()));
        // AccountViewModel takes no dependencies from the graph.
        factory.addInitializer(JvmClassMappingKt.getKotlinClass(AccountViewModel.class),
            extras -> AccountViewModelFactory.newInstance());
        // The resulting factory creates only the two view model classes registered above.
        return factory.build();
      });

      // The realm fields are assigned before mobileApiClient because RepositoryRootFactory takes
      // them as constructor arguments; the factory names do not follow the field names, so check
      // this mapping before swapping a realm.
      featuredRealm = new FeaturedRealmFactory(realmModule);
      // newsRealm is the only realm built by RealmProvider rather than a realm factory.
      newsRealm = new RealmProvider(realmModule);
      productsRealm = new SecondaryRealmFactory(realmModule);
      productArticlesRealm = new PrimaryRealmFactory(realmModule);
      singleContentRealm = new QuinaryRealmFactory(realmModule);
      searchResultsRealm = new QuaternaryRealmFactory(realmModule);
      relatedRealm = new TertiaryRealmFactory(realmModule);
      featuredDealsRealm = new FeaturedDealsRealmFactory(realmModule);
      latestDealsRealm = new LatestDealsRealmFactory(realmModule);
      // The last realm assigned; mobileApiClient, next, does not take it.
      bookmarksRealm = new BookmarksRealmFactory(realmModule);

      // The client takes the realms in the order ContentModule.createMobileApiClient names them.
      mobileApiClient = single(new RepositoryRootFactory(contentModule, featuredRealm, newsRealm,
          productsRealm, productArticlesRealm, singleContentRealm, searchResultsRealm, relatedRealm,
          featuredDealsRealm, latestDealsRealm, mobileApiPreferences, context, settingsStore,
          newsFilterContext, firebaseAnalytics));
      // Needs mobileApiClient, so it is built after the client; it shares contentInteractionModule
      // with contentInteractionHandler.
      linkMovementMethod = single(() -> contentInteractionModule.createContentController(context.get(),
          mobileApiClient.get(), trackingContext.get(), tagQueryRegistry.get(), remoteConfigContext.get()));
      // Not wrapped by single; both task groups receive these same two provider objects.
      Provider<AsyncTask> newsTask = new FeedRepositoryFactory(contentModule, mobileApiClient);
      // Also needs userContext, so it must follow userContext's assignment above.
      Provider<AsyncTask> featuredTask = new AuthRepositoryFactory(contentModule, mobileApiClient, userContext);
      // The startup group takes featureProvider and five task providers: newsTask, featuredTask
      // and three built inline, one each for search, config and content.
      startupTaskGroup = single(new ReportingServiceFactory(contentModule, featureProvider, newsTask,
          featuredTask, new SearchRepositoryFactory(contentModule, mobileApiClient),
          new ConfigRepositoryFactory(contentModule, mobileApiClient),
          new ContentRepositoryFactory(contentModule, mobileApiClient)));
      // Only newsTask and featuredTask; this is the group handed to the Application.
      newsTaskGroup = single(new SyncServiceFactory(contentModule, newsTask, featuredTask));

      // Each bind pairs a target class with the method that fills it; a subclass gets its own
      // line, as SingleContentActivity and PagedContentActivity do.
      bind(SplashActivity.class, this::injectSplashActivity);
      bind(MainActivity.class, this::injectMainActivity);
      bind(DeepLinkActivity.class, this::injectDeepLinkActivity);
      // These two activities receive only the members BaseActivity declares.
      bind(SingleContentActivity.class, this::injectBaseActivity);
      bind(PagedContentActivity.class, this::injectBaseActivity);
      bind(MobileApiFragment.class, this::injectMobileApiFragment);
      bind(NewsFeedFragment.class, this::injectNewsFeedFragment);
      bind(ProductCategoryFragment.class, this::injectProductCategoryFragment);
      bind(DealsFragment.class, this::injectDealsFragment);
      bind(ProfileFragment.class, this::injectProfileFragment);
      // The suggestions provider receives only the mobile API client.
      bind(SearchSuggestionsProvider.class, instance ->
          SearchSuggestionsProviderMembersInjector.injectMobileApiClient(instance, mobileApiClient.get()));
      // ShareTargetReceiver has a field but no members injector in the tree.
      bind(ShareTargetReceiver.class, instance -> instance.trackingContext = trackingContext.get());

      // Every activity injector below runs injectBaseActivity first, directly or through
      // injectSettingsBaseActivity.
      bind(OnboardingActivity.class, this::injectOnboardingActivity);
      bind(AuthenticationActivity.class, this::injectAuthenticationActivity);
      bind(SearchActivity.class, this::injectSearchActivity);
      bind(UniversalListActivity.class, this::injectUniversalListActivity);
      bind(BestListActivity.class, this::injectBestListActivity);
      bind(SettingsActivity.class, this::injectSettingsActivity);
      bind(ProfileSettingsActivity.class, this::injectProfileSettingsActivity);
      bind(NotificationSettingsActivity.class, this::injectNotificationSettingsActivity);
      bind(NewslettersSettingsActivity.class, this::injectNewslettersSettingsActivity);
      bind(AboutActivity.class, this::injectAboutActivity);
      bind(SelectOptionActivity.class, this::injectSelectOptionActivity);
      bind(EditActivity.class, this::injectEditActivity);

      // The intro fragment receives only trackingContext.
      bind(OnboardingIntroFragment.class, instance ->
          OnboardingFragmentInjector.injectTrackingContext(instance, trackingContext.get()));
      // The interests step receives the link handler, remote config, tracking and user context.
      bind(OnboardingInterestsFragment.class, this::injectOnboardingInterestsFragment);
      // An injector that sets nothing; the fragment still has an entry in the map.
      bind(TextBlurbFragment.class, instance -> { });
      bind(SignInButtonsFragment.class, this::injectSignInButtonsFragment);
      bind(CombinedSignInButtonFragment.class, this::injectCombinedSignInButtonFragment);
      // These four method references compile only because each fragment type is assignable to
      // BaseAuthFragment, so all share injectBaseAuthFragment.
      bind(JoinOrSignInFragment.class, this::injectBaseAuthFragment);
      bind(SignInFragment.class, this::injectBaseAuthFragment);
      bind(SignUpFragment.class, this::injectBaseAuthFragment);
      bind(ForgotPasswordFragment.class, this::injectBaseAuthFragment);
      // The account detail forms EditActivity opens, bound by name.
      for (String form : new String[] {"City", "Email", "Name", "Password", "UserName"}) {
        // A string key gives bind nothing to infer T from, so the cast fixes it as
        // BaseProfileFragment; for "Email" the key is "app.profile2.EmailSettingsFragment".
        bind("app.profile2." + form + "SettingsFragment", (Injector<BaseProfileFragment>) this::injectBaseProfileFragment);
      }

      // Two FeaturedFragment classes live in different packages; each is qualified and has its own
      // injector.
      bind(FeaturedMainFragment.class, this::injectFeaturedMainFragment);
      bind(app.featured.FeaturedFragment.class, this::injectFeaturedFragment);
      // Java picks the injectFeaturedPageFragment overload from the class literal's type: this
      // line gets the FeaturedPageFragment one, the app.featured.RealmAwareFragment line below
      // gets the other.
      bind(FeaturedPageFragment.class, this::injectFeaturedPageFragment);
      bind(PagedContentFragment.class, this::injectPagedContentFragment);
      bind(NewsFilterBottomSheet.class, this::injectNewsFilterBottomSheet);
      // Receives only newsFilterContext.
      bind(OnboardingDialogFragment.class, instance ->
          OnboardingDialogFragmentInjector.injectNewsFilterContext(instance, newsFilterContext.get()));
      // This FeaturedFragment draws its items from featuredDealsRealm rather than featuredRealm.
      bind(app.content.FeaturedFragment.class, this::injectDealsFeaturedFragment);
      bind(BookmarksFragment2.class, this::injectBookmarksFragment2);
      bind(InterestsFragment.class, this::injectInterestsFragment);
      bind(DebugSettingsDialogFragment.class, this::injectDebugSettingsDialogFragment);

      // Three RiverFragment classes in different packages, each opening a different realm through
      // its own injector.
      bind(app.ui.news.RiverFragment.class, this::injectNewsRiverFragment);
      bind(app.content.RiverFragment.class, this::injectFeaturedDealsRiverFragment);
      bind(app.deals.RiverFragment.class, this::injectDealsRiverFragment);
      bind(ContentRiverFragment.class, this::injectContentRiverFragment);
      bind(BestProductsFragment.class, this::injectBestProductsFragment);
      bind(SearchResultsFragment.class, this::injectSearchResultsFragment);
      bind(BookmarksFragment.class, this::injectBookmarksFragment);
      bind(RelatedContentFragment.class, this::injectRelatedContentFragment);
      bind(UniversalListFragment.class, this::injectUniversalListFragment);

      // Each page fragment injector in this group starts with injectContentPageFragment, then adds
      // its own API client and realm provider.
      bind(RealmProviderFragment.class, this::injectRealmProviderFragment);
      // Resolves to the injectFeaturedPageFragment overload that takes
      // app.featured.RealmAwareFragment.
      bind(app.featured.RealmAwareFragment.class, this::injectFeaturedPageFragment);
      bind(app.deals.RealmAwareFragment.class, this::injectDealsPageFragment);
      bind(app.universal.list.UniversalListPageFragment.class, this::injectUniversalListPageFragment);
      bind(RiverPageFragment.class, this::injectRiverPageFragment);
      bind(ProductListFragment.class, this::injectProductListFragment);
      bind(ProductsListFragment.class, this::injectProductsListFragment);
      bind(SearchListFragment.class, this::injectSearchListFragment);
      bind(BookmarkListFragment.class, this::injectBookmarkListFragment);
      bind(ContentListFragment.class, this::injectContentListFragment);
    }

    /**
     * The factory ignores the instance it is given and always returns this same injector, and the
     * stored provider always returns that same factory.
     */
    private <T> void bind(Class<T> type, Injector<T> injector) {
      Injector.InjectorFactory<T> factory = instance -> injector;
      injectors.put(type, () -> factory);
    }

    /**
     * Same wrapping as bind(Class, ...) but stored in injectorsByName; the two maps are separate,
     * so a name and a class never replace each other.
     */
    private <T> void bind(String className, Injector<T> injector) {
      Injector.InjectorFactory<T> factory = instance -> injector;
      injectorsByName.put(className, () -> factory);
    }

    @Override
    public void inject(Application instance) {
      // Built from the maps as they stand now; every bind runs in the constructor, so both maps
      // are complete by the time this is called.
      DispatchingInjector<Object> dispatchingInjector =
          DispatchingInjectorFactory.newInstance(injectors, injectorsByName);
      // The dispatcher is set first, then the app-wide values the Application holds, read from
      // their providers.
      ApplicationMembersInjector.injectDispatchingInjector(instance, dispatchingInjector);
      Application_MembersInjector.injectAdManager(instance, adManager.get());
      Application_MembersInjector.injectDfpAdSession(instance, sessionSelector.get());
      Application_MembersInjector.injectMobileApiClient(instance, mobileApiClient.get());
      Application_MembersInjector.injectNewsFilterContext(instance, newsFilterContext.get());
      // The Application receives newsTaskGroup; startupTaskGroup goes only to SplashActivity.
      Application_MembersInjector.injectNewsTaskGroup(instance, newsTaskGroup.get());
      Application_MembersInjector.injectOmnitureSession(instance, visitTracker.get());
      Application_MembersInjector.injectSettingsContext(instance, settingsStore.get());
      Application_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      Application_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      Application_MembersInjector.injectUserSession(instance, userSession.get());
    }

    /**
     * The consent receiver is a new object for each activity, and provideCacheStore and
     * provideConnectivityMonitor are called again for each one.
     */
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
      // Base members first, then the splash-specific ones.
      injectBaseActivity(instance);
      SplashActivityInjector.injectAdManager(instance, adManager.get());
      // The splash screen receives startupTaskGroup.
      SplashActivityInjector.injectZalmeRen(instance, startupTaskGroup.get());
      // AppStartupHelper and FeedRepository are new for each splash activity, not shared.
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
      // Set on the field directly; this is the same provider OnboardingActivity and the debug
      // dialog read.
      instance.onboardingStore = onboardingStore.get();
    }

    private void injectMainActivity(MainActivity instance) {
      injectBaseActivity(instance);
      // Receives the value built by RxSchedulerFactory.
      MainActivity_MembersInjector.injectFeatureFlagConfiguration(instance, featureProvider.get());
      MainActivity_MembersInjector.injectPreferences(instance, mobileApiClient.get());
    }

    private void injectDeepLinkActivity(DeepLinkActivity instance) {
      injectBaseActivity(instance);
      DeepLinkActivity_MembersInjector.injectMobileApiClient(instance, mobileApiClient.get());
      DeepLinkActivity_MembersInjector.injectUserSession(instance, userSession.get());
    }

    private void injectOnboardingActivity(OnboardingActivity instance) {
      injectBaseActivity(instance);
      OnboardingActivityInjector.injectTrackingContext(instance, trackingContext.get());
      // The onboarding activity receives the same onboardingStore provider as the splash screen.
      OnboardingActivityInjector.injectOnboardingContext(instance, onboardingStore.get());
    }

    private void injectAuthenticationActivity(AuthenticationActivity instance) {
      injectBaseActivity(instance);
      AuthenticationActivity_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      // The same viewModelFactory provider serves the sign-in fragments and EditActivity.
      AuthenticationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      AuthenticationActivity_MembersInjector.injectMobileApiClient(instance, mobileApiClient.get());
    }

    private void injectSearchActivity(SearchActivity instance) {
      injectBaseActivity(instance);
      SearchActivityMembersInjector.injectSearchAnalytics(instance, adFactory.get());
      SearchActivityMembersInjector.injectConfig(instance, adManager.get());
      SearchActivityMembersInjector.injectPreferences(instance, sessionSelector.get());
      SearchActivityMembersInjector.injectMobileAPIClient(instance, mobileApiClient.get());
      // DoubleCheck.lazy returns a Lazy that opens a realm on its first get() and returns that one
      // afterwards; each activity gets its own Lazy.
      SearchActivityMembersInjector.injectRealmProvider(instance, DoubleCheck.lazy(searchResultsRealm));
      SearchActivityMembersInjector.injectSearchTracker(instance, trackingContext.get());
    }

    private void injectUniversalListActivity(UniversalListActivity instance) {
      // UniversalListActivity has @Inject fields but no members injector in the tree.
      injectBaseActivity(instance);
      // A new realm configuration from realmModule for each activity, instead of one of the realm
      // providers.
      instance.setRealmFactory(realmModule.createRealmConfiguration());
      instance.setMobileAPIClient(mobileApiClient.get());
      instance.setAdFactory(adFactory.get());
      instance.setAdManager(adManager.get());
      instance.setDfpAdSession(sessionSelector.get());
      instance.setTrackingContext(trackingContext.get());
    }

    private void injectBestListActivity(BestListActivity instance) {
      injectBaseActivity(instance);
      BestListActivityInjector.injectTrackingContext(instance, trackingContext.get());
      // The provider itself is passed, so the activity opens productsRealm when it chooses.
      BestListActivityInjector.injectRealmProvider(instance, productsRealm);
      BestListActivityInjector.injectMobileApiClient(instance, mobileApiClient.get());
      BestListActivityInjector.injectAdFactory(instance, adFactory.get());
      BestListActivityInjector.injectAdManager(instance, adManager.get());
      BestListActivityInjector.injectDfpAdSession(instance, sessionSelector.get());
    }

    /**
     * Shared by SettingsActivity and ProfileSettingsActivity and not bound on its own.
     */
    private void injectSettingsBaseActivity(SettingsBaseActivity instance) {
      injectBaseActivity(instance);
      SettingsActivityInjector.injectSettingsViewModel(instance, mobileApiClient.get());
      SettingsActivityInjector.injectTrackingContext(instance, trackingContext.get());
    }

    private void injectSettingsActivity(SettingsActivity instance) {
      // After the settings base, a settings controller is built for this activity from a new
      // SettingsModule, with a consent screen from a new ConsentManagementModule, both bound to
      // this instance.
      injectSettingsBaseActivity(instance);
      // The consent screen and the settings built on it are bound to this activity
      // (ConsentManagementModule, SettingsModule).
      SettingsActivityMembersInjector.injectViewModelFactory(instance, new SettingsModule().newSettingsController(
          instance, settingsStore.get(), userContext.get(), authService.get(), trackingContext.get(),
          new ConsentManagementModule().newConsentManagement(instance)));
      // Receives the settingsStore value as its navigator.
      SettingsActivityMembersInjector.injectNavigator(instance, settingsStore.get());
    }

    private void injectProfileSettingsActivity(ProfileSettingsActivity instance) {
      // ProfileSettingsActivity has a field but no members injector in the tree.
      injectSettingsBaseActivity(instance);
      // A new ProfileSettingsModule per injection builds a controller bound to this activity.
      instance.dataSource = new ProfileSettingsModule().createProfileSettingsController(instance,
          remoteConfigContext.get(), userContext.get(), authService.get(), trackingContext.get());
    }

    private void injectNotificationSettingsActivity(NotificationSettingsActivity instance) {
      // Uses the plain base injector, not the settings base, so no settings view model is
      // injected.
      injectBaseActivity(instance);
      NotificationSettingsInjector.injectSettingsContext(instance, settingsStore.get());
      NotificationSettingsInjector.injectTrackingContext(instance, trackingContext.get());
      NotificationSettingsInjector.injectUds(instance, uds.get());
    }

    private void injectNewslettersSettingsActivity(NewslettersSettingsActivity instance) {
      injectBaseActivity(instance);
      // Receives remote config and the tracking context.
      NewslettersSettingsInjector.injectRemoteConfigContext(instance, remoteConfigContext.get());
      NewslettersSettingsInjector.injectEventBus(instance, trackingContext.get());
    }

    private void injectAboutActivity(AboutActivity instance) {
      injectBaseActivity(instance);
      AboutActivityInjector.injectTrackingContext(instance, trackingContext.get());
      // Receives the shared link movement method built from contentInteractionModule.
      AboutActivityInjector.injectLinkMovementMethod(instance, linkMovementMethod.get());
    }

    private void injectSelectOptionActivity(SelectOptionActivity instance) {
      injectBaseActivity(instance);
      // Beyond the base members, only trackingContext.
      SelectOptionActivityMembersInjector.injectDependency(instance, trackingContext.get());
    }

    private void injectEditActivity(EditActivity instance) {
      // EditActivity has a field but no members injector in the tree.
      injectBaseActivity(instance);
      // Set on the fields directly, with the same providers the sign-in screens use.
      instance.trackingContext = trackingContext.get();
      instance.viewModelFactory = viewModelFactory.get();
    }

    /**
     * Onboarding's interests fragment is filled through MainFragmentInjector with four shared
     * values.
     */
    private void injectOnboardingInterestsFragment(OnboardingInterestsFragment instance) {
      MainFragmentInjector.injectLinkMovementHandler(instance, linkMovementMethod.get());
      MainFragmentInjector.injectRemoteConfigContext(instance, remoteConfigContext.get());
      MainFragmentInjector.injectTrackingContext(instance, trackingContext.get());
      MainFragmentInjector.injectUserContext(instance, userContext.get());
    }

    /**
     * Same four values as CombinedSignInButtonFragment, through its own injector.
     */
    private void injectSignInButtonsFragment(SignInButtonsFragment instance) {
      SignInButtonsFragment_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      SignInButtonsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      SignInButtonsFragment_MembersInjector.injectAuthApi(instance, authService.get());
      SignInButtonsFragment_MembersInjector.injectSignInHelper(instance, userContext.get());
    }

    /**
     * Mirrors injectSignInButtonsFragment with CombinedSignInButtonFragment's injector.
     */
    private void injectCombinedSignInButtonFragment(CombinedSignInButtonFragment instance) {
      CombinedSignInButtonFragment_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      CombinedSignInButtonFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
      CombinedSignInButtonFragment_MembersInjector.injectAuthApi(instance, authService.get());
      CombinedSignInButtonFragment_MembersInjector.injectSignInHelper(instance, userContext.get());
    }

    private void injectBaseAuthFragment(BaseAuthFragment instance) {
      // The sign-in forms have @Inject fields but no members injector in the tree.
      instance.setViewModelFactory(viewModelFactory.get());
      instance.setTrackingContext(trackingContext.get());
      instance.setLinkMovementMethod(linkMovementMethod.get());
    }

    private void injectBaseProfileFragment(BaseProfileFragment instance) {
      // The account detail forms have an @Inject field but no members injector in the tree.
      instance.setViewModelFactory(viewModelFactory.get());
    }

    private void injectFeaturedMainFragment(FeaturedMainFragment instance) {
      // The featured injectors are shared with injectDealsFeaturedFragment; only the realm behind
      // the data differs.
      featured.FeaturedFragmentInjector.injectMobileAPIClient(instance, mobileApiClient.get());
      featured.FeaturedFragmentInjector.injectUserContext(instance, userContext.get());
      // featuredRealm is opened now, at injection, and wrapped by FeaturedContentFactory, unlike
      // FeaturedPageFragment which receives the provider.
      FeaturedMainFragmentInjector.injectFeaturedData(instance,
          FeaturedContentFactory.create(realmModule, featuredRealm.get()));
    }

    private void injectFeaturedFragment(app.featured.FeaturedFragment instance) {
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // Opens featuredRealm at injection and wraps it in FeaturedItemsFactory.
      app.featured.FeaturedFragmentInjector.injectFeaturedData(instance,
          FeaturedItemsFactory.create(realmModule, featuredRealm.get()));
    }

    private void injectFeaturedPageFragment(FeaturedPageFragment instance) {
      BasePageFragmentInjector.injectUserContext(instance, userContext.get());
      // The provider is passed, so the page opens featuredRealm itself.
      FeaturedPageFragmentInjector.injectRealmProvider(instance, featuredRealm);
    }

    private void injectPagedContentFragment(PagedContentFragment instance) {
      BasePageFragmentInjector.injectUserContext(instance, userContext.get());
      // Same user context as FeaturedPageFragment but backed by featuredDealsRealm.
      PagedContentFragmentInjector.injectRealmProvider(instance, featuredDealsRealm);
    }

    private void injectNewsFilterBottomSheet(NewsFilterBottomSheet instance) {
      // The bottom sheet is filled through NewsListFragmentInjector.
      NewsListFragmentInjector.injectMobileAPIClient(instance, mobileApiClient.get());
      NewsListFragmentInjector.injectNewsFilterContext(instance, newsFilterContext.get());
      NewsListFragmentInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      NewsListFragmentInjector.injectTrackingContext(instance, trackingContext.get());
    }

    private void injectDealsFeaturedFragment(app.content.FeaturedFragment instance) {
      featured.FeaturedFragmentInjector.injectMobileAPIClient(instance, mobileApiClient.get());
      featured.FeaturedFragmentInjector.injectUserContext(instance, userContext.get());
      // Opens featuredDealsRealm at injection for its items.
      app.content.FeaturedFragmentInjector.injectFeaturedData(instance,
          FeaturedItemsFactory.create(realmModule, featuredDealsRealm.get()));
    }

    private void injectBookmarksFragment2(BookmarksFragment2 instance) {
      BookmarksInjector.injectBookmarks(instance, bookmarks.get());
      // Receives bookmarksRealm as a provider alongside the bookmarks service.
      BookmarksInjector.injectRealmProvider(instance, bookmarksRealm);
      BookmarksInjector.injectAnalytics(instance, trackingContext.get());
      BookmarksInjector.injectUserContext(instance, userContext.get());
    }

    private void injectInterestsFragment(InterestsFragment instance) {
      // Receives remote config, tracking and user context.
      InterestViewModelInjector.injectRemoteConfigContext(instance, remoteConfigContext.get());
      InterestViewModelInjector.injectTrackingContext(instance, trackingContext.get());
      InterestViewModelInjector.injectUserContext(instance, userContext.get());
    }

    private void injectDebugSettingsDialogFragment(DebugSettingsDialogFragment instance) {
      DebugSettingsDialogFragmentMembersInjector.injectUserContext(instance, userContext.get());
      DebugSettingsDialogFragmentMembersInjector.injectSettingsContext(instance, settingsStore.get());
      DebugSettingsDialogFragmentMembersInjector.injectAdManager(instance, adManager.get());
      DebugSettingsDialogFragmentMembersInjector.injectOnboardingContext(instance, onboardingStore.get());
      // The debug dialog receives five shared values, including onboardingStore and
      // pushNotificationContext.
      DebugSettingsDialogFragmentMembersInjector.injectPushNotificationContext(instance, pushNotificationContext.get());
    }

    private void injectNewsRiverFragment(app.ui.news.RiverFragment instance) {
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // Opens newsRealm at injection and wraps it with NewestContentFactory.
      RiverFragmentMembersInjector.injectRiverData(instance, NewestContentFactory.create(realmModule, newsRealm.get()));
    }

    private void injectFeaturedDealsRiverFragment(app.content.RiverFragment instance) {
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // Opens featuredDealsRealm at injection, like injectDealsFeaturedFragment.
      app.content.RiverFragmentInjector.injectRiverData(instance,
          FeaturedItemsFactory.create(realmModule, featuredDealsRealm.get()));
    }

    private void injectDealsRiverFragment(app.deals.RiverFragment instance) {
      // The deals river has a field but no members injector in the tree.
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // Opens latestDealsRealm at injection and assigns the result to the field directly.
      instance.riverData = LatestContentFactory.create(realmModule, latestDealsRealm.get());
    }

    private void injectContentRiverFragment(ContentRiverFragment instance) {
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // ContentListFactory is made with the provider and read at once, so a realm is opened at
      // injection.
      ContentRiverFragmentInjector.injectRiverData(instance,
          new ContentListFactory(realmModule, productArticlesRealm).get());
    }

    private void injectBestProductsFragment(BestProductsFragment instance) {
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // Receives productsRealm as a provider, as BestListActivity does.
      BestProductsFragmentInjector.injectRealmProvider(instance, productsRealm);
    }

    private void injectSearchResultsFragment(SearchResultsFragment instance) {
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // Each fragment gets its own Lazy over searchResultsRealm, separate from SearchActivity's.
      SearchResultsFragmentMembersInjector.injectRealmProvider(instance, DoubleCheck.lazy(searchResultsRealm));
    }

    private void injectBookmarksFragment(BookmarksFragment instance) {
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // Opens bookmarksRealm at injection through ContentListFactory.
      BookmarksFragmentInjector.injectBookmarksData(instance,
          new ContentListFactory(realmModule, bookmarksRealm).get());
    }

    private void injectRelatedContentFragment(RelatedContentFragment instance) {
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // relatedRealm is passed as a provider.
      RelatedContentFragmentInjector.injectRealmProvider(instance, relatedRealm);
    }

    private void injectUniversalListFragment(UniversalListFragment instance) {
      // The universal list pager has a field but no members injector in the tree.
      ScrollPhaseInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      // A new realm configuration for each fragment, as UniversalListActivity gets.
      instance.realmFactory = realmModule.createRealmConfiguration();
    }

    /** Content pages: the related list, and the item itself from the single-content realm. */
    private void injectContentPageFragment(ContentPageFragment instance) {
      // Called first by each page fragment injector below and not bound on its own; it sets the
      // members ContentPageFragment declares.
      app.content2.ContentFragmentInjector.injectSettings(instance, adManager.get());
      app.content2.ContentFragmentInjector.injectBookmarks(instance, bookmarks.get());
      app.content2.ContentFragmentInjector.injectPreferences(instance, consentPreferences.get());
      app.content2.ContentFragmentInjector.injectInteractionHandler(instance, contentInteractionHandler.get());
      app.content2.ContentFragmentInjector.injectContentRepository(instance, sessionSelector.get());
      app.content2.ContentFragmentInjector.injectAnalytics(instance, firebaseAnalytics.get());
      app.content2.ContentFragmentInjector.injectLinkMovementMethod(instance, linkMovementMethod.get());
      // relatedRealm and singleContentRealm are both passed as providers, so opening them is left
      // to the fragment.
      app.content2.ContentFragmentInjector.injectRealmProvider(instance, relatedRealm);
      app.content2.ContentFragmentInjector.injectSessionManager(instance, settingsStore.get());
      app.content2.ContentFragmentInjector.injectRealmSource(instance, singleContentRealm);
      app.content2.ContentFragmentInjector.injectTrackingContext(instance, trackingContext.get());
      app.content2.ContentFragmentInjector.injectUserContext(instance, userContext.get());
      app.content2.ContentFragmentInjector.injectDataSource(instance, contentViewTracker.get());
      app.content2.ContentFragmentInjector.injectUserRepository(instance, userSession.get());
      // Receives the videoFactory value.
      app.content2.ContentFragmentInjector.injectCacheStore(instance, videoFactory.get());
    }

    private void injectDealsPageFragment(app.deals.RealmAwareFragment instance) {
      // Base page members first, then the deals page's client and latestDealsRealm.
      injectContentPageFragment(instance);
      RealmApiScreenInjector.injectApiClient(instance, mobileApiClient.get());
      app.deals.RealmProviderInjector.injectRealmProvider(instance, latestDealsRealm);
    }

    private void injectUniversalListPageFragment(app.universal.list.UniversalListPageFragment instance) {
      injectContentPageFragment(instance);
      app.universal.list.UniversalListPageInjector.injectMobileApiClient(instance, mobileApiClient.get());
      // Receives a new realm configuration rather than one of the realm providers.
      app.universal.list.UniversalListPageInjector.injectRealmFactory(instance, realmModule.createRealmConfiguration());
    }

    private void injectRealmProviderFragment(RealmProviderFragment instance) {
      injectContentPageFragment(instance);
      RealmApiScreenInjector.injectApiClient(instance, mobileApiClient.get());
      // Backed by newsRealm.
      RealmProviderFragmentMembersInjector.injectRealmProvider(instance, newsRealm);
    }

    private void injectFeaturedPageFragment(app.featured.RealmAwareFragment instance) {
      injectContentPageFragment(instance);
      RealmApiScreenInjector.injectApiClient(instance, mobileApiClient.get());
      // Backed by featuredRealm.
      app.featured.RealmAwareFragmentInjector.injectRealmProvider(instance, featuredRealm);
    }

    private void injectRiverPageFragment(RiverPageFragment instance) {
      injectContentPageFragment(instance);
      RealmApiScreenInjector.injectApiClient(instance, mobileApiClient.get());
      // Backed by featuredDealsRealm, like PagedContentFragment.
      RiverPageFragmentInjector.injectRealmProvider(instance, featuredDealsRealm);
    }

    private void injectProductListFragment(ProductListFragment instance) {
      injectContentPageFragment(instance);
      RealmApiScreenInjector.injectApiClient(instance, mobileApiClient.get());
      // Backed by productArticlesRealm.
      ProductListFragmentInjector.injectRealmProvider(instance, productArticlesRealm);
    }

    private void injectProductsListFragment(ProductsListFragment instance) {
      injectContentPageFragment(instance);
      // Sets its API client through its own injector rather than RealmApiScreenInjector.
      ProductsListFragmentInjector.injectMobileAPIClient(instance, mobileApiClient.get());
      ProductsListFragmentInjector.injectRealmProvider(instance, productsRealm);
    }

    private void injectSearchListFragment(SearchListFragment instance) {
      injectContentPageFragment(instance);
      SearchListFragmentMembersInjector.injectMobileAPIClient(instance, mobileApiClient.get());
      // Each list fragment gets its own Lazy over searchResultsRealm.
      SearchListFragmentMembersInjector.injectRealmProvider(instance, DoubleCheck.lazy(searchResultsRealm));
    }

    private void injectBookmarkListFragment(BookmarkListFragment instance) {
      injectContentPageFragment(instance);
      BookmarkListFragmentInjector.injectMobileAPIClient(instance, mobileApiClient.get());
      // Backed by bookmarksRealm.
      BookmarkListFragmentInjector.injectRealmProvider(instance, bookmarksRealm);
    }

    private void injectContentListFragment(ContentListFragment instance) {
      injectContentPageFragment(instance);
      ContentListFragmentInjector.injectMobileAPIClient(instance, mobileApiClient.get());
      // Backed by relatedRealm, the same realm the base page members already receive.
      ContentListFragmentInjector.injectRealmProvider(instance, relatedRealm);
    }

    private void injectMobileApiFragment(MobileApiFragment instance) {
      injectContentPageFragment(instance);
      MobileApiFragmentInjector.injectMobileApiClient(instance, mobileApiClient.get());
      // Backed by singleContentRealm.
      MobileApiFragmentInjector.injectRealmProvider(instance, singleContentRealm);
    }

    /**
     * Shared by NewsFeedFragment and DealsFragment and not bound on its own.
     */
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
      // Receives newsRealm both as a provider and, on the next line, as a realm opened at
      // injection for the river data.
      ListMembersInjector.injectRealmProvider(instance, newsRealm);
      ListMembersInjector.injectRiverData(instance, NewestContentFactory.create(realmModule, newsRealm.get()));
    }

    private void injectDealsFragment(DealsFragment instance) {
      injectNewsBaseFragment(instance);
      // The Lazy and the realm opened for the river data are separate, so latestDealsRealm is
      // opened once here and again on the Lazy's first get().
      DealsInjector.injectRealmProvider(instance, DoubleCheck.lazy(latestDealsRealm));
      DealsInjector.injectRiverData(instance, LatestContentFactory.create(realmModule, latestDealsRealm.get()));
    }

    private void injectProductCategoryFragment(ProductCategoryFragment instance) {
      // The tab's list is the one it syncs (syncFenmeTraList) and its rows open (the FenmeTra pager).
      ContentFragmentInjector.injectProductsData(instance,
          new ContentListFactory(realmModule, productArticlesRealm).get());
      ContentFragmentInjector.injectTrackingContext(instance, trackingContext.get());
      // The same realm is also passed as a provider, beside the list already opened for the
      // products data.
      ContentFragmentInjector.injectRealmProvider(instance, productArticlesRealm);
      ContentFragmentInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      ContentFragmentInjector.injectMobileApiClient(instance, mobileApiClient.get());
      ContentFragmentInjector.injectAdFactory(instance, adFactory.get());
      ContentFragmentInjector.injectDfpAdSession(instance, sessionSelector.get());
    }

    private void injectProfileFragment(ProfileFragment instance) {
      // ProfileFragment has @Inject fields but no members injector in the tree.
      instance.setUserContext(userContext.get());
      // The profile is filled through setters with four shared values.
      instance.setUserAuthService(authService.get());
      instance.setTrackingContext(trackingContext.get());
      instance.setTagQueryProvider(tagQueryRegistry.get());
    }

    @Override
    public void inject(LeadButtonViewHolder instance) {
      // These overloads implement AppComponent and fill their targets directly, without the
      // dispatch maps.
      LeadButtonViewHolder_MembersInjector.injectTrackingContext(instance, trackingContext.get());
      LeadButtonViewHolder_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
    }

    @Override
    public void inject(ContentViewHolder instance) {
      // Receives userContext and tagQueryRegistry.
      EventInjector.injectEventTracker(instance, userContext.get());
      EventInjector.injectDataSource(instance, tagQueryRegistry.get());
    }

    @Override
    public void inject(HeartbeatVideoTracker instance) {
      // Receives tagQueryRegistry and trackingContext.
      AdSessionInjector.injectState(instance, tagQueryRegistry.get());
      AdSessionInjector.injectHandler(instance, trackingContext.get());
    }

    @Override
    public void inject(GoogleDfpViewHolder instance) {
      // Receives only firebaseAnalytics.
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
      // Receives only trackingContext.
      InterestViewHolderInjector.injectTrackingContext(instance, trackingContext.get());
    }

    @Override
    public void inject(RelatedListButtonViewHolder instance) {
      RelatedListButtonViewHolder_MembersInjector.injectTagQueryProvider(instance, tagQueryRegistry.get());
      RelatedListButtonViewHolder_MembersInjector.injectTrackingContext(instance, trackingContext.get());
    }

    @Override
    public void inject(NewsFilterViewHolder instance) {
      // Receives newsFilterContext and trackingContext.
      NewsFragmentInjector.injectNewsFilterContext(instance, newsFilterContext.get());
      NewsFragmentInjector.injectTrackingContext(instance, trackingContext.get());
    }

    @Override
    public void inject(UrlAction instance) {
      // UrlAction has @Inject fields but no members injector in the tree; it prefetches one item.
      instance.setUserSession(userSession.get());
      instance.setTagQueryProvider(tagQueryRegistry.get());
      // singleContentRealm is passed as a provider; the other values are fetched now.
      instance.setRealmProvider(singleContentRealm);
      instance.setMobileAPIClient(mobileApiClient.get());
      instance.setFirebaseAnalytics(firebaseAnalytics.get());
    }

    @Override
    public void inject(AutoPilot instance) {
      // AutoPilot has fields but no members injector in the tree.
      instance.settingsContext = settingsStore.get();
      // Set on the fields directly, like the settingsContext line above.
      instance.userSession = userSession.get();
      instance.uds = uds.get();
      instance.pushNotificationContext = pushNotificationContext.get();
    }

    @Override
    public void inject(VideoPlayerViewDelegate instance) {
      // Receives videoFactory and userSession, like VideoViewHolder.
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
      // The adManager provider itself is passed, not a value, so the holder calls get() when it
      // needs one.
      AnalyticsMembersInjector.injectProvider(instance, adManager);
      AnalyticsMembersInjector.injectAnalytics(instance, firebaseAnalytics.get());
    }

    @Override
    public void inject(app.ui.news.ContentViewHolder instance) {
      // Receives userContext only.
      TrackingMembersInjector.injectTracker(instance, userContext.get());
    }

    @Override
    public void inject(HeroViewHolder instance) {
      // Receives newsFilterContext only.
      ProviderMembersInjector.injectProvider(instance, newsFilterContext.get());
    }
  }
}
