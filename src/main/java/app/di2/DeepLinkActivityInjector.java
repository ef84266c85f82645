package app.di2;

import com.elrito.cnet.DeepLinkActivity;

public interface DeepLinkActivityInjector extends cm.b_2<DeepLinkActivity> {

  interface Builder extends cm.b_2.a_2<DeepLinkActivity> {}
}
