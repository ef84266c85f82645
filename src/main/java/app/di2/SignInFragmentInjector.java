package app.di2;

import authview.SignInFragment;

public interface SignInFragmentInjector extends cm.b_2<SignInFragment> {

  interface Builder extends cm.b_2.a_2<SignInFragment> {}
}
