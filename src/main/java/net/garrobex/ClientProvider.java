package net.garrobex;

import an.b_2;

import ip.j_2;
import ip.r_2;

import java.io.Closeable;
import java.io.IOException;

/**
 * Provider for a client that is created on first use and must be closed after use
 */
public abstract class ClientProvider implements Closeable {

    public xm.a_2 client;

    public final b_2 engine;
    public final boolean isRelease;

    public ClientProvider(boolean isRelease, b_2 engine) {
        this.isRelease = isRelease;
        this.engine = engine;
    }

    // Default arguments: bit 1 sets isRelease to true, bit 2 creates the engine from isRelease
    public ClientProvider(boolean isRelease, b_2 engine, int defaults, j_2 marker) {
        this((defaults & 1) != 0 || isRelease,
                (defaults & 2) != 0 ? EngineFactoryKt.createEngine((defaults & 1) != 0 || isRelease) : engine);
    }

    public abstract xm.a_2 createClient(b_2 engine);

    public final xm.a_2 getClient() {
        if (client == null) {
            client = createClient(engine);
        }
        xm.a_2 result = client;
        r_2.d(result);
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
