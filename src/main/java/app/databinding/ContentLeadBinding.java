/*
 * Declares the lead layout's included button binding, two share text views and the bindable
 * content view model. The constructor takes the share text, then the counter text, then the button
 * binding, and a subclass must pass them in that order. setLead is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;

import app.content2.ContentViewModel2;

public abstract class ContentLeadBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LeadButtonBinding2 leadButton;
    @Bindable
    public ContentViewModel2 mLead;

    @NonNull
    public final AppCompatTextView shareCounterTextView;

    @NonNull
    public final AppCompatTextView shareTextView;

    public ContentLeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,AppCompatTextView shareTextView, AppCompatTextView shareCounterTextView
        , LeadButtonBinding2 leadButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareTextView = shareTextView;
        this.shareCounterTextView = shareCounterTextView;
        this.leadButton = leadButton;
    }
    public abstract void setLead(@Nullable ContentViewModel2 lead);
}
