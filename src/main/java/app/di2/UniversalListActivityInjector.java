/*
 * Injector for the universallist section's UniversalListActivity; Builder extends InjectorFactory
 * typed to that activity.
 */
package app.di2;

import com.elrito.cnet.sections.universallist.UniversalListActivity;

public interface UniversalListActivityInjector extends app.inject.Injector<UniversalListActivity> {

  interface Builder extends app.inject.Injector.InjectorFactory<UniversalListActivity> {}
}
