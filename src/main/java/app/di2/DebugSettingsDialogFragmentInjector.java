/*
 * Injector for DebugSettingsDialogFragment from the debugsettings package; Builder extends its
 * typed InjectorFactory.
 */
package app.di2;

import debugsettings.DebugSettingsDialogFragment;

public interface DebugSettingsDialogFragmentInjector extends app.inject.Injector<DebugSettingsDialogFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<DebugSettingsDialogFragment> {}
}
