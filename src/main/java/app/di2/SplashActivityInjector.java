package app.di2;

import com.elrito.cnet.SplashActivity;

public interface SplashActivityInjector extends cm.b_2<SplashActivity> {

  interface Builder extends cm.b_2.a_2<SplashActivity> {}
}
