package net.garrobex;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creates an engine for the android platform; outside release builds it allows insecure requests and logs request headers
 */
public final class EngineFactoryKt {
    public static final HttpClientEngine createEngine(final boolean isRelease) {
        final class EngineSetup extends Lambda implements Function1 {
            EngineSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object create) {
                ((OkHttpConfig) create).config(new InsecureSslConfigurator(isRelease));
                return Unit.INSTANCE;
            }
        }
        return OkHttp.INSTANCE.create(new EngineSetup());
    }
}
