package app.di2;

import com.elrito.cnet.MainActivity;

public interface MainActivityInjector extends cm.b_2<MainActivity> {

  interface Builder extends cm.b_2.a_2<MainActivity> {}
}
