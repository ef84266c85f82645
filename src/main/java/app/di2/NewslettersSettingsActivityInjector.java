package app.di2;

import com.elrito.cnet.sections.settings.newsletters.NewslettersSettingsActivity;

public interface NewslettersSettingsActivityInjector extends cm.b_2<NewslettersSettingsActivity> {

  interface Builder extends cm.b_2.a_2<NewslettersSettingsActivity> {}
}
