package app.inject;

import android.content.Context;
import androidx.fragment.app.Fragment;

/** A fragment whose members are injected through the application's injector when attached. */
public abstract class InjectingFragment extends Fragment {
  public InjectingFragment() {}

  public InjectingFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    InjectionHelper.inject(this);
    super.onAttach(context);
  }
}
