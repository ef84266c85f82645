package net.garrobex;

import an.b_2;

import hp.l_2;

import ip.t_2;

import coroutines.h0_2;

/**
 * Creates an engine for the android platform; outside release builds it allows insecure requests and logs request headers
 */
public final class EngineFactoryKt {
    public static final b_2 createEngine(final boolean isRelease) {
        final class EngineSetup extends t_2 implements l_2 {
            EngineSetup() {
                super(1);
            }

            @Override
            public Object invoke(Object create) {
                ((cn.c_2) create).c(new InsecureSslConfigurator(isRelease));
                return h0_2.a;
            }
        }
        return cn.a_2.a.a(new EngineSetup());
    }
}
