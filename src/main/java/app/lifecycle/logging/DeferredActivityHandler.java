/*
 * Handler whose subclasses receive each message through onMessageReady along with the activity
 * attached at that moment. handleMessage, attachActivity and clearActivity all synchronize on the
 * handler, so a message is either delivered with the activity read under the lock or queued, and
 * is never dropped between a clear and a later attach.
 */
package app.lifecycle.logging;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayDeque;

public abstract class DeferredActivityHandler extends Handler {

  @Nullable
  public AppCompatActivity currentActivity;
  public final ArrayDeque<Message> pendingMessages = new ArrayDeque<>();

  /*
   * Messages that arrive while no activity is attached are queued and sent again once one is attached.
   */
  public final synchronized void attachActivity(@NonNull AppCompatActivity activity) {
    currentActivity = activity;
    while (pendingMessages.size() > 0) {
      // sendMessage reposts to the looper rather than delivering inline, so replayed messages run
      // later in their original order, and each is queued again if the activity is cleared before
      // it is dispatched.
      sendMessage(pendingMessages.removeFirst());
    }
  }

  public final synchronized void clearActivity() {
    currentActivity = null;
  }

  @Override
  public synchronized void handleMessage(@NonNull Message msg) {
    AppCompatActivity activity = currentActivity;
    if (activity == null) {
      // A copy is queued because the looper recycles the original message once handleMessage
      // returns.
      Message newMsg = new Message();
      newMsg.copyFrom(msg);
      pendingMessages.add(newMsg);
    } else {
      onMessageReady(activity, msg);
    }
  }

  public abstract void onMessageReady(@NonNull AppCompatActivity activity, @NonNull Message msg);
}
