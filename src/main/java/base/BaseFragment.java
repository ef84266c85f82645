package base;

import app.inject.InjectingFragment;

/** Base for the app's fragments: members are injected through the app's injector on attach. */
public abstract class BaseFragment extends InjectingFragment {
  public BaseFragment() {}

  public BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
