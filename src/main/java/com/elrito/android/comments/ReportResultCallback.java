package com.elrito.android.comments;

import android.widget.Toast;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handle the remote API response when an attempt to report a comment occurred.
 * We handle two different scenarios here,
 * - The API request has completed successfully
 * - The API request has failed
 *
 * We inform the user, either by a success message or an error toast message depending
 * on the outcome of the API call
 */
final class ReportResultCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {

    private final ReportPostFragment.ReportPostViewModel viewModel;
    private final ReportPostFragment fragment;

    ReportResultCallback(@NonNull ReportPostFragment.ReportPostViewModel viewModel, @NonNull ReportPostFragment fragment) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    /**
     * Receives null on success and the failure otherwise. The waiting flag is cleared first, and
     * the dialog is dismissed in both cases. The user sees either the thanks text or the error's
     * own message.
     */
    @Override
    public Unit invoke(Throwable error) {
        this.viewModel.setWaitingForRemoteData(false);
        Toast toast;
        if (error == null) {
            toast = Toast.makeText(this.fragment.commentsActivity, R.string.comments_comment_flag_thanks_for_feedback, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(this.fragment.commentsActivity, error.getMessage(), Toast.LENGTH_LONG);
        }
        toast.show();
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
