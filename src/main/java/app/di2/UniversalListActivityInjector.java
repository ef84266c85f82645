package app.di2;

import com.elrito.cnet.sections.universallist.UniversalListActivity;

public interface UniversalListActivityInjector extends cm.b_2<UniversalListActivity> {

  interface Builder extends cm.b_2.a_2<UniversalListActivity> {}
}
