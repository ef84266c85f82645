/*
 * Configures the OkHttpClient.Builder that arrives as the single lambda argument. When isRelease
 * is false, invoke installs a TLS socket factory built around TrustAllManager, a host name
 * verifier that returns true, and an interceptor that logs headers. When isRelease is true, the
 * builder is left unchanged. Both paths return Unit.
 */
package net.garrobex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;


/**
 * Outside release builds, trusts every certificate and host name and adds a header logging interceptor
 */
public final class InsecureSslConfigurator extends Lambda implements Function1 {
    public final boolean isRelease;

    public InsecureSslConfigurator(boolean isRelease) {
        super(1);
        this.isRelease = isRelease;
    }


    /**
     * Backs the host name verifier lambda and ignores both the host name and the session.
     */
    public static final boolean verify(String hostname, SSLSession session) {
        return true;
    }

    public Object invoke(Object p1) {
        try {
            if (!isRelease) {
                TrustAllManager trust = new TrustAllManager();
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // Passing null key managers and a null random source makes SSLContext use its
                // defaults, so only the trust manager is replaced.
                sslContext.init(null, new TrustAllManager[]{trust}, null);
                SSLSocketFactory factory = sslContext.getSocketFactory();

                ((OkHttpClient.Builder) p1).sslSocketFactory(factory, trust);

                ((OkHttpClient.Builder) p1).hostnameVerifier((hostname, session) -> verify(hostname, session));
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);

                ((OkHttpClient.Builder) p1).addInterceptor(httpLoggingInterceptor);
            }

            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Any failure, such as getInstance or init throwing, reaches the caller of invoke
            // unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions of the SSL setup unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
