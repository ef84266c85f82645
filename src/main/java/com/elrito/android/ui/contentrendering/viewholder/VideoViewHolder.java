/*
 * Holds the binding for a video item and fills three roles. It keeps a content interaction handler
 * and a link movement method, each saved in a field and forwarded to the binding. It answers the
 * media lifecycle (activation, visibility changes, play and pause, autoplay and autopause
 * settings, destroy) by handing itself to the matching method in MediaViewHolder.DefaultImpls, so
 * those defaults can reach this holder's binding and state through the interface. Both getters
 * return null until their setters run.
 */
package com.elrito.android.ui.contentrendering.viewholder;

import android.view.View;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder;
import com.elrito.android.ui.contentrendering.MediaViewHolder;
import com.elrito.android.ui.contentrendering.ViewHolder;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.databinding.VideoBinding;
import com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel;

public class VideoViewHolder extends ViewHolder<VideoViewModel> implements ContentInteractionViewHolder,
        LinkHandlingViewHolder, MediaViewHolder {
    /**
     * Null until setContentInteractionHandler is called; kept so the getter reports what the
     * binding was given.
     */
    private ContentInteractionViewHolder.Handler contentInteractionHandler;
    private LinkHandlingExtension.LinkMovementMethod linkMovementMethod;
    private final VideoBinding binding;

    public VideoViewHolder(VideoBinding binding) {
        super(binding);
        this.binding = binding;
    }

    /**
     * Each media method below only passes this holder to the matching default, so a video-specific
     * change means replacing that one delegation with its own code.
     */
    @Override
    public void activateHolder() {
        MediaViewHolder.DefaultImpls.activateHolder(this);
    }

    @Override
    public void becameInvisible() {
        MediaViewHolder.DefaultImpls.becameInvisible(this);
    }

    @Override
    public void becameVisible() {
        MediaViewHolder.DefaultImpls.becameVisible(this);
    }

    @Override
    public void deactivateHolder() {
        MediaViewHolder.DefaultImpls.deactivateHolder(this);
    }

    @Override
    public void destroy() {
        MediaViewHolder.DefaultImpls.destroy(this);
    }

    @Override
    public boolean getAutoPause() {
        return MediaViewHolder.DefaultImpls.getAutoPause(this);
    }

    @Override
    public boolean getAutoPlay() {
        return MediaViewHolder.DefaultImpls.getAutoPlay(this);
    }

    @Override
    public VideoBinding getBinding() {
        return binding;
    }

    @Override
    public ContentInteractionViewHolder.Handler getContentInteractionHandler() {
        return contentInteractionHandler;
    }

    @Override
    public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
        return linkMovementMethod;
    }

    /**
     * The activation threshold comes entirely from the interface default; nothing in this class
     * changes it.
     */
    @Override
    public int getViewActivationPercentage() {
        return MediaViewHolder.DefaultImpls.getViewActivationPercentage(this);
    }

    @Override
    public View getViewForVisibilityTracking() {
        return MediaViewHolder.DefaultImpls.getViewForVisibilityTracking(this);
    }

    @Override
    public boolean isBackgroundPlayable() {
        return MediaViewHolder.DefaultImpls.isBackgroundPlayable(this);
    }

    @Override
    public void pause() {
        MediaViewHolder.DefaultImpls.pause(this);
    }

    @Override
    public void play() {
        MediaViewHolder.DefaultImpls.play(this);
    }

    @Override
    public void setContentInteractionHandler(ContentInteractionViewHolder.Handler handler) {
        this.contentInteractionHandler = handler;
        getBinding().setContentInteractionHandler(handler);
    }

    @Override
    public void setLinkMovementMethod(LinkHandlingExtension.LinkMovementMethod method) {
        // As with the handler, the field is written before the binding so the getter and the
        // layout agree.
        this.linkMovementMethod = method;
        getBinding().setLinkMovementMethod(method);
    }
}
