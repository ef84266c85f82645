package app.di2;

import com.elrito.cnet.sections.settings.SelectOptionActivity;

public interface SelectOptionActivityInjector extends cm.b_2<SelectOptionActivity> {

  interface Builder extends cm.b_2.a_2<SelectOptionActivity> {}
}
