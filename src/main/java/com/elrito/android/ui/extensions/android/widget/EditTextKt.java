/*
 * Helpers for EditText. The first reads the current text and, when no cursor is set, moves the
 * cursor to the end. The second installs or clears an editor action listener that runs a callback
 * when the user submits from the keyboard. A private lambda body holds the submit check, which
 * both IME action codes and a hardware enter key go through.
 */
package com.elrito.android.ui.extensions.android.widget;

import android.text.Selection;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextKt {
  /**
   * Side effect: when the text holds no selection (no cursor set), the cursor moves to the end
   * of the text.
   */
  public static final String getText(EditText editText) {
    Intrinsics.checkNotNullParameter(editText, "view");
    String text = editText.getText().toString();
    if (Selection.getSelectionStart(editText.getText()) < 0) {
      editText.setSelection(text.length());
    }
    return text;
  }

  public static final void onEditorEnterAction(EditText editText, Function0<Unit> editorActionListener) {
    Intrinsics.checkNotNullParameter(editText, "<this>");
    // Passing null removes any editor action listener the view had, so the same call can also undo
    // an earlier one.
    if (editorActionListener == null) {
      editText.setOnEditorActionListener((TextView.OnEditorActionListener) null);
    } else {
      editText.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorEnterAction$lambda$1(editorActionListener, textView, actionId, keyEvent));
    }
  }

  private static final boolean onEditorEnterAction$lambda$1(Function0 editorActionListener, TextView textView, int actionId, KeyEvent keyEvent) {
    boolean isEnterKey = false;
    // IME actions go, send and done
    boolean isImeAction = actionId == 2 || actionId == 4 || actionId == 6;
    // 66 is the enter key code
    if (keyEvent != null && keyEvent.getKeyCode() == 66) {
      isEnterKey = true;
    }
    // The callback runs for a go, send or done action whatever the key event is, or for the enter
    // key only when the event's action is 0. Anything else returns false, which leaves the event
    // to the default handling.
    if (!(isImeAction || (isEnterKey && keyEvent.getAction() == 0))) {
      return false;
    }
    editorActionListener.invoke();
    // Returning true marks the action as handled.
    return true;
  }
}
