/*
 * Adds one observable value to a module. updateData writes it, and both getData and dataFlow
 * return the same read-only StateFlow. That flow starts at null before the first update.
 */
package multiplatform.uds.modules.base;

import dev.gitlive.firebase.FirebaseApp;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Intrinsics;

import org.kodein.log.Logger;

import multiplatform.uds.configuration.Configuration;



public abstract class DataModule<T> extends Module {
    /**
     * Starts at null, so a collector that subscribes before any update first receives null.
     */
    private final MutableStateFlow<T> _data = StateFlowKt.MutableStateFlow(null);
    /**
     * Same object as _data, published as a read-only StateFlow.
     */
    private final StateFlow<T> data = _data;

    public DataModule(Configuration configuration, FirebaseApp app, Logger logger) {
        super(configuration, app, logger);
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(logger, "logger");
    }

    public final Flow<T> dataFlow() {
        return this.data;
    }

    public final StateFlow<T> getData() {
        return this.data;
    }

    /**
     * StateFlow skips a value equal to the current one, so setting an equal value does not notify
     * collectors again.
     */
    public final void updateData(T data) {
        this._data.setValue(data);
    }

}
