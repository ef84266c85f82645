package app.di2;

import debugsettings.DebugSettingsDialogFragment;

public interface DebugSettingsDialogFragmentInjector extends cm.b_2<DebugSettingsDialogFragment> {

  interface Builder extends cm.b_2.a_2<DebugSettingsDialogFragment> {}
}
