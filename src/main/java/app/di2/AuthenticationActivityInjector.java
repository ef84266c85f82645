package app.di2;

import com.elrito.cnet.sections.authentication.AuthenticationActivity;

public interface AuthenticationActivityInjector extends cm.b_2<AuthenticationActivity> {

  interface Builder extends cm.b_2.a_2<AuthenticationActivity> {}
}
