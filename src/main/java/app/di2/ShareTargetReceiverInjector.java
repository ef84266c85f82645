package app.di2;

import com.elrito.cnet.share.ShareTargetReceiver;

public interface ShareTargetReceiverInjector extends cm.b_2<ShareTargetReceiver> {

  interface Builder extends cm.b_2.a_2<ShareTargetReceiver> {}
}
