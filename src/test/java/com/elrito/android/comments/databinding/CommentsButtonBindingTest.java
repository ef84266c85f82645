package com.elrito.android.comments.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The comments button's binding, built by the module mapper from the inflated comments_button layout, shows its
 * loading state: the spinner while loading, the comment count once loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommentsButtonBindingTest {

    @Test
    public void loadingStateReachesTheButtonViews() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        CommentsButtonBinding binding = CommentsButtonBinding.inflate(LayoutInflater.from(context), new FrameLayout(context), false);
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        binding.setIsLoading(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.loadingIndicator.getVisibility());
        assertEquals(View.INVISIBLE, binding.commentsCount.getVisibility());

        binding.setIsLoading(false);
        binding.executePendingBindings();
        assertEquals(View.INVISIBLE, binding.loadingIndicator.getVisibility());
        assertEquals(View.VISIBLE, binding.commentsCount.getVisibility());
    }
}
