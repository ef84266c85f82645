/*
 * Inflates activity_video through data binding and stores the resulting binding. If the launching
 * intent carries a "video" parcelable, it hands that item to the player view as a one-item
 * playlist. onCreate must run before getBinding, which throws while the binding is unset.
 */
package com.elrito.android.videoplayer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.videoplayer.databinding.PlayerViewBinding;
import playlist.SingleVideoPlaylist;
import playlist.VideoItem;
import videoplayerres.LayoutResources;

import kotlin.collections.CollectionsKt;

public final class VideoPlayerActivity extends AppCompatActivity {

    public static final VideoPlayerActivity.Companion Companion = new VideoPlayerActivity.Companion((DefaultConstructorMarker) null);
    public PlayerViewBinding binding;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast two lines below requires the binding created for this layout to be a
        // PlayerViewBinding; any other class fails with ClassCastException.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, LayoutResources.activity_video);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.activity_video)");
        this.setBinding((PlayerViewBinding) contentBinding);
        Intent intent = this.getIntent();
        if (intent != null) {
            VideoItem video = (VideoItem) intent.getParcelableExtra("video");
            // With no intent, or no "video" extra, the player view is left without a playlist.
            if (video != null) {
                this.getBinding().videoPlayerView.setPlaylist(new SingleVideoPlaylist(true, true, CollectionsKt.listOf(video)));
            }
        }

    }

    public final PlayerViewBinding getBinding() {
        PlayerViewBinding current = this.binding;
        // Throws Kotlin's uninitialized-property exception if called before setBinding, for
        // example before onCreate.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final void setBinding(PlayerViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
