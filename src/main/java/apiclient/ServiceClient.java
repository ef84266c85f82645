/*
 * Configures a Ktor HTTP client for the API. The constructors settle the engine, base URL, device
 * and app info, and logging level. createClient then builds the client on a given engine with JSON
 * content negotiation, a User-Agent made from the app and device info, and default requests aimed
 * at the base URL. Small nested Function1 classes carry each configuration block and read the
 * client's fields through the static access methods. The logger is built lazily on first use, with
 * filters chosen by the debug flag.
 */
package apiclient;

import device.info.AndroidDeviceInfo;
import device.info.AppInfo2;
import device.info.DeviceInfo2;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.UserAgent;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation;
import io.ktor.http.ContentType;
import io.ktor.http.HttpMessagePropertiesKt;
import io.ktor.http.URLBuilder;
import io.ktor.http.URLUtilsKt;
import io.ktor.http.Url;
import io.ktor.serialization.kotlinx.json.JsonSupportKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

import net.garrobex.ClientProvider;
import net.garrobex.EngineFactoryKt;

import org.kodein.log.LogFilter;
import org.kodein.log.Logger;
import org.kodein.log.filter.entry.MinimumLevelKt;
import org.kodein.log.filter.entry.StacktraceKt;
import org.kodein.log.frontend.DefaultJvmKt;

public final class ServiceClient extends ClientProvider {
    public final String baseUrl;

    public final DeviceInfo2 deviceInfo;

    public final AppInfo2 appInfo;

    /**
     * Holds the LoggerFactory result; nothing is built until the first getValue call, after which
     * the same Logger is returned.
     */
    public final Lazy<Logger> logger$delegate;

    public ServiceClient(HttpClientEngine engine, String baseUrl, DeviceInfo2 deviceInfo, AppInfo2 appInfo, boolean debugLogging) {
        // The production flag and engine reach the superclass before any field here is assigned.
        super(BuildConfig.INSTANCE.isProduction(), engine);
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");

        this.baseUrl = baseUrl;
        this.deviceInfo = deviceInfo;
        this.appInfo = appInfo;
        // debugLogging is captured in the factory now, so the filter choice is fixed at
        // construction.
        this.logger$delegate = LazyKt.lazy(new LoggerFactory(debugLogging));
    }

    public ServiceClient(HttpClientEngine engine, Environment environment, DeviceInfo2 deviceInfo, AppInfo2 appInfo, boolean debugLogging) {

        // Resolves the environment to its URL and delegates; the checks below run only after the
        // delegated constructor has made its own.
        this(engine, environment.getUrl(), deviceInfo, appInfo, debugLogging);
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ServiceClient(HttpClientEngine engine, Environment environment, DeviceInfo2 deviceInfo, AppInfo2 appInfo, boolean debugLogging, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults the engine via createEngine with the production flag, bit 2 the
        // environment to Environment's current one, bit 4 the device info to
        // AndroidDeviceInfo.INSTANCE, and 0x10 turns debug logging off. appInfo has no default, so
        // bit 8 is never checked. With mask 5, engine and deviceInfo are defaulted while the
        // passed environment and flag stand.
        this(
            (mask & 1) != 0 ? EngineFactoryKt.createEngine(BuildConfig.INSTANCE.isProduction()) : engine,
            (mask & 2) != 0 ? Environment.Companion.getCurrent() : environment,
            (mask & 4) != 0 ? AndroidDeviceInfo.INSTANCE : deviceInfo,
            appInfo,
            (mask & 0x10) != 0 ? false : debugLogging
        );
    }

    public ServiceClient(AppInfo2 appInfo) {
        // Mask 5 is 1 | 4, so the null engine and device info are replaced by defaults; the
        // environment follows isProduction rather than bit 2, and logging follows isDebug.
        this(
            null,                                                         // engine
            BuildConfig.INSTANCE.isProduction() ? Environment.PRODUCTION : Environment.DEV, // environment
            null,                                                         // deviceInfo
            appInfo,                                                      // appInfo
            BuildConfig.INSTANCE.isDebug(),                               // debugLogging
            5,                                                            // defaults for engine and deviceInfo
            null
        );
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
    }

    /**
     * Static readers for the nested configuration classes, which hold a ServiceClient reference
     * instead of being inner classes.
     */
    public static final AppInfo2 access$getAppInfo$p(ServiceClient $this) {
        return $this.appInfo;
    }

    public static final String access$getBaseUrl$p(ServiceClient $this) {
        return $this.baseUrl;
    }

    public static final DeviceInfo2 access$getDeviceInfo$p(ServiceClient $this) {
        return $this.deviceInfo;
    }

    /**
     * Builds a new HttpClient on the given engine each time it is called, passing the
     * configuration block below for HttpClient to apply to its config.
     */
    @Override
    public HttpClient createClient(
            final HttpClientEngine engine
    ) {
        // Local class, so it can reach ServiceClient.this and hand the enclosing client to the
        // user-agent and default-request configs.
        final class HttpClientConfigBlock
                extends Lambda
                implements Function1 {
            HttpClientConfigBlock() {
                super(1);
            }


            public final void configure(final HttpClientConfig<?> $this$HttpClient) {
                Intrinsics.checkNotNullParameter($this$HttpClient, "$this$HttpClient");

                // Plugins are installed in this order: JSON content negotiation, the User-Agent
                // header, then request defaults; the last two receive this client so they can read
                // its app, device and URL fields.
                $this$HttpClient.install(ContentNegotiation.Plugin, ServiceClient.ContentNegotiationConfig.INSTANCE);
                $this$HttpClient.install(UserAgent.Plugin, new UserAgentConfig(ServiceClient.this));
                DefaultRequestKt.defaultRequest($this$HttpClient, new DefaultRequestConfig(ServiceClient.this));
            }

            /**
             * Function1 entry point: casts the argument, applies configure and returns Unit, which
             * is how HttpClient calls this block.
             */
            @Override
            public Object invoke(Object o) {
                configure((HttpClientConfig<?>) o);
                return Unit.INSTANCE;
            }
        }

        return HttpClientKt.HttpClient(engine, new HttpClientConfigBlock());
    }


    /**
     * Builds the User-Agent as displayName/version (appId; build:build; osName osVersion)
     * Ktor/versionName. For example, app "Notes" 3.1 with id "a.notes" and build 42 on "Android"
     * "14" gives "Notes/3.1 (a.notes; build:42; Android 14) Ktor/" followed by BuildConfig's
     * versionName.
     */
    private static final class UserAgentConfig
            extends Lambda
            implements Function1 {
        final ServiceClient serviceClient;

        UserAgentConfig(final ServiceClient serviceClient) {
            super(1);
            this.serviceClient = serviceClient;
        }

        public final void configure(final UserAgent.Config $this$install) {
            Intrinsics.checkNotNullParameter($this$install, "$this$install");
            $this$install.setAgent(

                            ServiceClient.access$getAppInfo$p(serviceClient)
                                    .getAppDisplayName() +
                                    "/" +
                                    ServiceClient.access$getAppInfo$p(serviceClient)
                                            .getVersion() +
                                    " (" +
                                    ServiceClient.access$getAppInfo$p(serviceClient)
                                            .getAppId() +
                                    "; build:" +
                                    ServiceClient.access$getAppInfo$p(serviceClient)
                                            .getBuild() +
                                    "; " +
                                    ServiceClient.access$getDeviceInfo$p(serviceClient)
                                            .getOsName() +
                                    " " +
                                    ServiceClient.access$getDeviceInfo$p(serviceClient)
                                            .getOsVersion() +
                                    ") Ktor/" +
                                    BuildConfig.INSTANCE
                                            .getVersionName()
            );
        }

        @Override
        public Object invoke(Object o) {
            configure((UserAgent.Config) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Copies protocol and port from the parsed base URL onto the default request's URL builder;
     * the host is set separately by DefaultRequestConfig.
     */
    private static final class UrlHostConfig
            extends Lambda
            implements Function1 {
        final Url baseUrl;

        UrlHostConfig(final Url baseUrl) {
            super(1);
            this.baseUrl = baseUrl;
        }

        public final void configure(final URLBuilder $this$url) {
            Intrinsics.checkNotNullParameter($this$url, "$this$url");
            $this$url.setProtocol(baseUrl.getProtocol());
            $this$url.setPort(baseUrl.getPort());
        }

        @Override
        public Object invoke(Object o) {
            configure((URLBuilder) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Parses baseUrl with Ktor's Url each time the block runs and applies only its host, protocol
     * and port, plus a JSON content type; this code does not carry any path in baseUrl over to
     * requests.
     */
    private static final class DefaultRequestConfig
            extends Lambda
            implements Function1 {
        final ServiceClient serviceClient;

        DefaultRequestConfig(final ServiceClient serviceClient) {
            super(1);
            this.serviceClient = serviceClient;
        }

        public final void configure(final DefaultRequest.DefaultRequestBuilder $this$defaultRequest) {
            Intrinsics.checkNotNullParameter($this$defaultRequest, "$this$defaultRequest");
            final Url url = URLUtilsKt.Url(ServiceClient.access$getBaseUrl$p(serviceClient));
            $this$defaultRequest.setHost(url.getHost());
            $this$defaultRequest.url(new UrlHostConfig(url));
            // Marks default requests as application/json, the same content type the JSON converter
            // is registered for.
            HttpMessagePropertiesKt.contentType(
                    $this$defaultRequest,
                    ContentType.Application.INSTANCE.getJson()
            );
        }

        @Override
        public Object invoke(Object o) {
            configure((DefaultRequest.DefaultRequestBuilder) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless, so one shared INSTANCE is installed for every client; it registers kotlinx JSON
     * for application/json using Json.Default's settings with JsonConfig applied on top.
     */
    private static final class ContentNegotiationConfig
            extends Lambda
            implements Function1 {
        final static ContentNegotiationConfig INSTANCE;

        ContentNegotiationConfig() {
            super(1);
        }

        public final void install(final ContentNegotiation.Config $this$install) {
            Intrinsics.checkNotNullParameter($this$install, "$this$install");
            JsonSupportKt.json(
                    $this$install,
                    JsonKt.Json(Json.Default, ServiceClient.JsonConfig.INSTANCE),
                    ContentType.Application.INSTANCE.getJson()
            );
        }

        @Override
        public Object invoke(Object o) {
            install((ContentNegotiation.Config) o);
            return Unit.INSTANCE;
        }

        static {
            INSTANCE = new ContentNegotiationConfig();
        }
    }

    /**
     * Turns on ignoreUnknownKeys, so response fields with no matching property are skipped instead
     * of failing decoding.
     */
    private static final class JsonConfig
            extends Lambda
            implements Function1 {
        final static JsonConfig INSTANCE;

        JsonConfig() {
            super(1);
        }

        public final void invoke(final JsonBuilder $this$Json) {
            Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
            $this$Json.setIgnoreUnknownKeys(true);
        }

        @Override
        public Object invoke(Object o) {
            invoke((JsonBuilder) o);
            return Unit.INSTANCE;
        }

        static {
            INSTANCE = new JsonConfig();
        }
    }

    /**
     * Lazy initializer for the logger. With debugLogging true it passes DEBUG and above and adds
     * the stack-trace filter; otherwise only ERROR and above pass. Output goes to the default JVM
     * log frontend.
     */
    final private static class LoggerFactory extends Lambda<Logger> implements Function0<Logger> {
        final boolean debugLogging;

        public LoggerFactory(boolean debugLogging) {
            super(0);
            this.debugLogging = debugLogging;
        }

        final public Logger invoke() {
            return new Logger(
                    new Logger.Tag(
                            "com.example.services.apigee", "ApigeeClient"
                    ),
                    CollectionsKt.listOf(DefaultJvmKt.getDefaultLogFrontend()),
                    this.debugLogging ?
                            CollectionsKt.listOf(
                                    new LogFilter[]{
                                            StacktraceKt.getLogStackTrace(),
                                            MinimumLevelKt.minimumLevel(Logger.Level.DEBUG)
                                    }
                            ) :
                            CollectionsKt.listOf(
                                    MinimumLevelKt.minimumLevel(Logger.Level.ERROR)
                            ),
                    CollectionsKt.emptyList()
            );
        }
    }
}
