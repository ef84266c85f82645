/*
 * Activity that hosts one MobileApiFragment inside a frame layout and fills it from the launching
 * intent. IntentBuilder writes the content id, content type, edition id, push flag and an optional
 * extra bundle into the intent. On first creation onCreate copies the id, type, context data and
 * push flag into the fragment's arguments. After a recreation the fragment manager restores the
 * existing fragment instead.
 */
package com.elrito.cnet;

import app.databinding.FrameBinding;

import app.shared.BundleMapKt;

import tracking.ContextData;

import app.home.BaseActivity;
import app.home.MobileApiFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.elrito.android.mobileapi.Edition;
import com.elrito.android.mobileapi.model.ContentType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SingleContentActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);
    public FrameBinding binding;

    /**
     * Each call returns a fresh fragment that holds the given bundle as its arguments.
     */
    public final MobileApiFragment createFragment(Bundle arguments) {
        MobileApiFragment fragment = new MobileApiFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_single_content);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "setContentView(this, R.l\u2026.activity_single_content)");
        binding = (FrameBinding) dataBinding;
        // Non-null saved state means the activity was recreated and the fragment manager restores
        // the old fragment, so adding another here would stack a second copy.
        if(savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("content_id", getIntent().getStringExtra("content_id"));
            arguments.putString("content_type", getIntent().getStringExtra("content_type"));
            Intent intent = getIntent();
            FrameBinding contentBinding = null;
            Bundle extras;
            ContextData contextData;
            // Context data is read only when both the intent and its extras exist; otherwise null
            // is written under the same key.
            if(intent != null && (extras = intent.getExtras()) != null) {
                contextData = BundleMapKt.getJsonMap(extras, "context_data");
            } else {
                contextData = null;
            }
            BundleMapKt.putJsonMap(arguments, "context_data", contextData);
            // Defaults to false when the launching intent has no push flag.
            arguments.putBoolean("push_opened", getIntent().getBooleanExtra("opened_from_push", false));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FrameBinding currentBinding = binding;
            // binding was assigned just above, so the throw branch is not taken here.
            if(currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                contentBinding = currentBinding;
            }
            // replace puts this fragment in place of anything already held in the container.
            transaction.replace(contentBinding.container.getId(), createFragment(arguments)).commit();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holds a context and an optional bundle; the bundle is merged into every intent this builder
     * creates.
     */
    public static final class IntentBuilder {
        public final Context context;
        public final Bundle extras;

        public IntentBuilder(Context context, Bundle extras) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.extras = extras;
        }

        /**
         * Mask bit 2 replaces the given extras with null.
         */
        public IntentBuilder(Context context, Bundle extras, int mask, DefaultConstructorMarker marker) {
            this(context, (mask & 2) != 0 ? null : extras);
        }

        // Bits of mask select which arguments fall back to their defaults
        public static Intent createIntentWithDefaults(IntentBuilder builder, String contentId, ContentType contentType, Edition edition, Boolean openedFromPush, int mask, Object marker) {
            // Example: mask 8 keeps the edition and makes openedFromPush FALSE; mask 12 also sets
            // the edition to null.
            return builder.createIntent(contentId, contentType, (mask & 4) != 0 ? null : edition, (mask & 8) != 0 ? Boolean.FALSE : openedFromPush);
        }

        public static void startWithDefaults(IntentBuilder builder, String contentId, ContentType contentType, Edition edition, int mask, Object marker) {
            builder.start(contentId, contentType, (mask & 4) != 0 ? null : edition);
        }

        /**
         * Content id and content type must be non-null; the type is stored as its string form and
         * the edition as its id, or null. Extras are added last, so keys in the bundle replace
         * same-named values written above.
         */
        public final Intent createIntent(String contentId, ContentType contentType, Edition edition, Boolean openedFromPush) {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            Intent intent = new Intent(context, SingleContentActivity.class);
            intent.putExtra("content_id", contentId);
            intent.putExtra("content_type", contentType.toString());
            intent.putExtra("edition", edition != null ? edition.getId() : null);
            intent.putExtra("opened_from_push", openedFromPush);
            intent.setFlags(268435456);
            Bundle bundle = this.extras;
            if(bundle != null) {
                intent.putExtras(bundle);
            }
            return intent;
        }

        public final void start(String contentId, ContentType contentType, Edition edition) {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            // Mask 8 makes the push flag FALSE, and the edition passes through because bit 4 is
            // unset.
            context.startActivity(createIntentWithDefaults(this, contentId, contentType, edition, null, 8, null));
        }
    }
}
