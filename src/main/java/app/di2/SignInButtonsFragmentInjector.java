package app.di2;

import com.elrito.cnet.sections.authentication.SignInButtonsFragment;

public interface SignInButtonsFragmentInjector extends cm.b_2<SignInButtonsFragment> {

  interface Builder extends cm.b_2.a_2<SignInButtonsFragment> {}
}
