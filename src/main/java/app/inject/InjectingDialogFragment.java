package app.inject;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialogFragment;

/** A dialog fragment whose members are injected through the application's injector when attached. */
public abstract class InjectingDialogFragment extends AppCompatDialogFragment {
  @Override
  public void onAttach(Context context) {
    InjectionHelper.inject(this);
    super.onAttach(context);
  }
}
