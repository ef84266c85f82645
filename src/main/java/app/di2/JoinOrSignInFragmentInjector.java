package app.di2;

import authview.JoinOrSignInFragment;

public interface JoinOrSignInFragmentInjector extends cm.b_2<JoinOrSignInFragment> {

  interface Builder extends cm.b_2.a_2<JoinOrSignInFragment> {}
}
