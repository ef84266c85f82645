package app.di2;

import com.elrito.cnet.PagedContentActivity;

public interface PagedContentActivityInjector extends cm.b_2<PagedContentActivity> {

  interface Builder extends cm.b_2.a_2<PagedContentActivity> {}
}
