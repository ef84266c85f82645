package app.di2;

import com.elrito.cnet.sections.authentication.CombinedSignInButtonFragment;

public interface CombinedSignInButtonFragmentInjector
    extends cm.b_2<CombinedSignInButtonFragment> {

  interface Builder extends cm.b_2.a_2<CombinedSignInButtonFragment> {}
}
