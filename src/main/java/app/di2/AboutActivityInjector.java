package app.di2;

import com.elrito.cnet.sections.settings.AboutActivity;

public interface AboutActivityInjector extends cm.b_2<AboutActivity> {

  interface Builder extends cm.b_2.a_2<AboutActivity> {}
}
