package app.di2;

import com.elrito.cnet.sections.settings.profile.ui.EditActivity;

public interface EditActivityInjector extends cm.b_2<EditActivity> {

  interface Builder extends cm.b_2.a_2<EditActivity> {}
}
