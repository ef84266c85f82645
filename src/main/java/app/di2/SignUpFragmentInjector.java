package app.di2;

import authview.SignUpFragment;

public interface SignUpFragmentInjector extends cm.b_2<SignUpFragment> {

  interface Builder extends cm.b_2.a_2<SignUpFragment> {}
}
