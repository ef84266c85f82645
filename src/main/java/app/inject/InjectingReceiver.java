/*
 * Broadcast receiver base whose onReceive injects this receiver through InjectionHelper, using the
 * delivered context.
 */
package app.inject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InjectingReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    InjectionHelper.injectReceiver(this, context);
  }
}
