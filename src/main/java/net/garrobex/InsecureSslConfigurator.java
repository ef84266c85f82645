package net.garrobex;

import hp.l_2;

import ip.t_2;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import coroutines.h0_2;

/**
 * Outside release builds, trusts every certificate and host name and adds a header logging interceptor
 */
public final class InsecureSslConfigurator extends t_2 implements l_2 {
    public final boolean isRelease;

    public InsecureSslConfigurator(boolean isRelease) {
        super(1);
        this.isRelease = isRelease;
    }


    public static final boolean verify(String hostname, SSLSession session) {
        return true;
    }

    public Object invoke(Object p1) {
        try {
            if (!isRelease) {
                TrustAllManager trust = new TrustAllManager();
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustAllManager[]{trust}, null);
                SSLSocketFactory factory = sslContext.getSocketFactory();

                ((OkHttpClient.Builder) p1).sslSocketFactory(factory, trust);

                ((OkHttpClient.Builder) p1).hostnameVerifier((hostname, session) -> verify(hostname, session));
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);

                ((OkHttpClient.Builder) p1).addInterceptor(httpLoggingInterceptor);
            }

            return h0_2.a;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions of the SSL setup unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
