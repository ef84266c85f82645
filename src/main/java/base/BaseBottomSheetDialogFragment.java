package base;

import android.content.Context;
import app.inject.InjectionHelper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base for the app's bottom sheets: members are injected through the app's injector on attach. */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
  @Override
  public void onAttach(Context context) {
    InjectionHelper.inject(this);
    super.onAttach(context);
  }
}
