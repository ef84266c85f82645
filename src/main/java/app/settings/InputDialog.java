/*
 * Shows a text-entry dialog. show() builds a second AlertDialog around editText with OK and CANCEL
 * buttons, and that inner dialog, stored in dialog, is the one that appears on screen. OK and the
 * editor's done action both call submit(), which hides the keyboard, dismisses the inner dialog
 * and passes the trimmed text to onConfirm. CANCEL hides the keyboard, dismisses the dialog and
 * calls onCancel. The keyboard is requested once the inner dialog is shown, and show() must run
 * before submit() because dialog is assigned only there.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InputDialog extends AlertDialog {
    /**
     * Built anew on each show() and null before the first one; every read of it in this class
     * throws through throwUninitializedPropertyAccessException while it is null.
     */
    public AlertDialog dialog;
    /**
     * Optional; when null, cancelling only hides the keyboard and dismisses.
     */
    public final Function1<DialogInterface, Unit> onCancel;
    /**
     * Optional; when null, submit() still hides the keyboard and dismisses the inner dialog.
     */
    public final Function2<DialogInterface, String, Unit> onConfirm;

    /**
     * Created once and reused across show() calls, so earlier text stays unless defaultText is
     * non-null.
     */
    public final EditText editText;

    /**
     * Null when the input_method service is not an InputMethodManager; the keyboard calls are then
     * skipped.
     */
    public final InputMethodManager inputMethodManager;
    /**
     * When non-null, it replaces the field's contents on every show(). When null, the field keeps
     * whatever it already holds.
     */
    public final String defaultText;
    public final String title;

    /**
     * context and title must be non-null; defaultText and both callbacks may be null. The casts
     * only narrow the wildcard generic types.
     */
    public InputDialog(Context context, String title, String defaultText, Function2<? super DialogInterface, ? super String, Unit> onConfirm, Function1<? super DialogInterface, Unit> onCancel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.defaultText = defaultText;
        this.onConfirm = (Function2<DialogInterface, String, Unit>) onConfirm;
        this.onCancel = (Function1<DialogInterface, Unit>) onCancel;
        this.editText = new EditText(context);
        Object systemService = context.getSystemService("input_method");
        this.inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
    }

    public InputDialog(Context context, String title, String defaultText, Function2 onConfirm, Function1 onCancel, int mask, DefaultConstructorMarker marker) {
        // Bits 4, 8 and 16 null out defaultText, onConfirm and onCancel. For example, mask = 24 keeps
        // defaultText and drops both callbacks.
        this(context, title, (mask & 4) != 0 ? null : defaultText, (mask & 8) != 0 ? null : onConfirm, (mask & 16) != 0 ? null : onCancel);
    }

    /**
     * The first parameter is the dialog whose show() registered the lambda that calls this.
     */
    public static final void onPositiveClick(InputDialog inputDialog, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(inputDialog, "this$0");
        inputDialog.submit();
    }

    /**
     * dialogInterface is the inner dialog that owns the button. It is dismissed before onCancel
     * runs, and onCancel receives that same instance.
     */
    public static final void onNegativeClick(InputDialog inputDialog, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(inputDialog, "this$0");
        inputDialog.hideKeyboard();
        dialogInterface.dismiss();
        Function1<DialogInterface, Unit> onCancel = inputDialog.onCancel;
        if (onCancel != null) {
            Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
            onCancel.invoke(dialogInterface);
        }
    }

    // Action id 6 is the IME "done" action.
    public static final boolean onEditorAction(InputDialog inputDialog, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(inputDialog, "this$0");
        if (actionId == 6) {
            inputDialog.submit();
        }
        // Returns true for every action id, so other editor actions are consumed without
        // submitting.
        return true;
    }

    /**
     * Runs from the inner dialog's show listener, so the keyboard is requested only once that
     * dialog is displayed.
     */
    public static final void onDialogShown(InputDialog inputDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(inputDialog, "this$0");
        inputDialog.showKeyboard();
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
    }

    public final void showKeyboard() {
        // Focus goes to editText first, so the keyboard that appears types into it.
        this.editText.requestFocus();
        InputMethodManager inputMethodManager = this.inputMethodManager;
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(2, 0);
        }
    }

    public final void submit() {
        // Order matters: the keyboard is hidden while editText is still attached, then the dialog
        // is dismissed, then onConfirm runs.
        hideKeyboard();
        AlertDialog alertDialog = this.dialog;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            alertDialog = null;
        }
        alertDialog.dismiss();
        Function2<DialogInterface, String, Unit> function2 = this.onConfirm;
        if (function2 != null) {
            AlertDialog alertDialog2 = this.dialog;
            if (alertDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                alertDialog2 = null;
            }
            // The text is trimmed before it is passed on, for example "  abc " becomes "abc".
            // onConfirm receives the inner dialog, which is already dismissed.
            function2.invoke(alertDialog2, StringsKt.trim(this.editText.getText().toString()).toString());
        }
    }

    // The text field is hosted in a separately built AlertDialog.
    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(3);
        }
        if (this.defaultText != null) {
            this.editText.getText().clear();
            this.editText.getText().insert(0, this.defaultText);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(this.title);
        // Both button lambdas capture this, so clicks reach this instance's callbacks and fields.
        builder.setPositiveButton("OK", (dialogInterface, which) -> onPositiveClick(this, dialogInterface, which));
        builder.setNegativeButton("CANCEL", (dialogInterface, which) -> onNegativeClick(this, dialogInterface, which));
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "with(Builder(context)) {…     }\n        }.create()");
        this.dialog = create;
        this.editText.setInputType(1);
        this.editText.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(this, textView, actionId, keyEvent));
        AlertDialog alertDialog = this.dialog;
        Dialog dialog2 = null;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            alertDialog = null;
        }
        // editText outlives each inner dialog. On a second show() it is still inside the previous
        // dialog's layout, so it must be removed from that parent before setView.
        if (this.editText.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.editText.getParent()).removeView(this.editText);
        }
        alertDialog.setView(this.editText);
        Dialog dialog3 = this.dialog;
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog3 = null;
        }
        // Registered before show() so the keyboard request fires for this display.
        dialog3.setOnShowListener(dialogInterface -> onDialogShown(this, dialogInterface));
        Dialog dialog4 = this.dialog;
        if (dialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        } else {
            dialog2 = dialog4;
        }
        // super.show() is never called, so only the inner dialog is displayed, never this outer
        // one.
        dialog2.show();
    }
}
