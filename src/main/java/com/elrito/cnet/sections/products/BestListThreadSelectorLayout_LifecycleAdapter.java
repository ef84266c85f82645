/*
 * Lifecycle adapter that forwards only ON_RESUME events to the layout's onResume. Every other
 * event, and the any-event pass, does nothing.
 */
package com.elrito.cnet.sections.products;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BestListThreadSelectorLayout_LifecycleAdapter implements GeneratedAdapter {
    public final BestListThreadSelectorLayout mReceiver;

    public BestListThreadSelectorLayout_LifecycleAdapter(BestListThreadSelectorLayout receiver) {
      this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
        MethodCallsLogger logger) {
      boolean hasLogger = logger != null;
      if (onAny) {
        // The receiver has no handler for any-event, so that pass returns at once.
        return;
      }
      if (event == Lifecycle.Event.ON_RESUME) {
        // When a logger is given, it must approve the call first, so onResume runs at most once
        // for each event even if it is reached more than one way.
        if (!hasLogger || logger.approveCall("onResume", 1)) {
          mReceiver.onResume();
        }
      }
    }
  }
