package net.garrobex;

import io.ktor.client.HttpClient;
import io.ktor.client.engine.HttpClientEngine;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.IOException;

/**
 * Provider for a client that is created on first use and must be closed after use
 */
public abstract class ClientProvider implements Closeable {

    public HttpClient client;

    public final HttpClientEngine engine;
    public final boolean isRelease;

    public ClientProvider(boolean isRelease, HttpClientEngine engine) {
        this.isRelease = isRelease;
        this.engine = engine;
    }

    // Default arguments: bit 1 sets isRelease to true, bit 2 creates the engine from isRelease
    public ClientProvider(boolean isRelease, HttpClientEngine engine, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 || isRelease,
                (defaults & 2) != 0 ? EngineFactoryKt.createEngine((defaults & 1) != 0 || isRelease) : engine);
    }

    public abstract HttpClient createClient(HttpClientEngine engine);

    public final HttpClient getClient() {
        if (client == null) {
            client = createClient(engine);
        }
        HttpClient result = client;
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    public void close() throws IOException {
        if (client != null) {
            client.close();
        }
        client = null;
    }
}
