package app.di2;

import com.elrito.cnet.sections.products.BestListActivity;

public interface BestListActivityInjector extends cm.b_2<BestListActivity> {

  interface Builder extends cm.b_2.a_2<BestListActivity> {}
}
