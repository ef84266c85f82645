package multiplatform.uds.modules.base;

import flows.Flow;
import flows.FlowKt;

import jvm.Intrinsics;

import logging.Logger;

import multiplatform.uds.configuration.Configuration;

import json.serialization.AndroidHolder;

import state.AnalyticsEvents;
import state.ItemBindingBase;
import state.PlayerStateController;

/**
 * Module holding one observable value of type T. It stays null until updateData is first called.
 */
public abstract class DataModule<T> extends Module {
    private final PlayerStateController<T> _data = ItemBindingBase.create(null);
    /**
     * Same object as _data, published under the AnalyticsEvents type.
     */
    private final AnalyticsEvents<T> data = _data;

    public DataModule(Configuration configuration, AndroidHolder app, Logger logger) {
        super(configuration, app, logger);
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(logger, "logger");
    }

    public final Flow<T> dataFlow() {
        return FlowKt.asFlow(this.data);
    }

    public final AnalyticsEvents<T> getData() {
        return this.data;
    }

    /**
     * Replaces the current value that getData and dataFlow expose.
     */
    public final void updateData(T data) {
        this._data.setValue(data);
    }

}
