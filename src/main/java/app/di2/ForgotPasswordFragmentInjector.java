package app.di2;

import authview.ForgotPasswordFragment;

public interface ForgotPasswordFragmentInjector extends cm.b_2<ForgotPasswordFragment> {

  interface Builder extends cm.b_2.a_2<ForgotPasswordFragment> {}
}
