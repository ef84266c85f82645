package app.di2;

import com.elrito.cnet.SingleContentActivity;

public interface SingleContentActivityInjector extends cm.b_2<SingleContentActivity> {

  interface Builder extends cm.b_2.a_2<SingleContentActivity> {}
}
