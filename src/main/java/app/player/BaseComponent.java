/*
 * Base for player UI pieces that own a data binding, a view model and subscriptions to UVPAPI
 * events for one player id. setParentView drives the lifecycle: leaving an old parent removes that
 * parent's views, unsubscribes the component and its view model, and clears the binding; joining a
 * new parent binds the view model, adds the root view and subscribes again. The component and
 * BaseViewModel both receive each subscribed event but pass it to handleEvent only when its player
 * id matches their own. Subclasses supply the binding storage, the view model and the event type
 * lists.
 */
package app.player;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import com.galsavio.android.uvp.player.dao.UVPEvent;
import com.galsavio.android.uvp.player.event.dao.EventHandlerInterface;
import com.galsavio.android.uvp.player.uvp_api.UVPAPI;

import app.fullscreen.BindingIdResources;
import app.fullscreen.PlayerAdapter;

import java.util.Objects;

public abstract class BaseComponent<T extends ViewDataBinding> implements EventHandlerInterface {

    @Override
    public void onEvent(@NonNull UVPEvent event) {
        // Events for other players sharing UVPAPI stop here, so handleEvent overrides never need
        // to check the id.
        if (Objects.equals(event.getPlayerId(), this.playerId))
            this.handleEvent(event);

    }

    public @NonNull
    Integer[] getSubscribedEvents() {
        return this.subscribedEvents;
    }

    @Nullable
    public abstract T getBindingOrNull();

    @NonNull
    public final T getBinding() {
        // Throws NullPointerException while no binding is set, such as after onDetachedFromParent
        // cleared it and before setParentView restores it.
        var b = getBindingOrNull();
        Objects.requireNonNull(b);
        return b;
    }

    public abstract void setBinding(@Nullable T binding);

    public abstract BaseViewModel getViewModel();

    public void onAttachedToParent(@NonNull ViewGroup parent) {
        Log.v("Component", "onAttachedToParent -> parent: " + parent);
        this.subscribeToEvents();
    }

    public void onDetachedFromParent(@NonNull ViewGroup parent) {
        Log.v("Component", "onDetachedFromParent -> parent: " + parent);
        this.unSubscribeFromEvents();
        // After this, a component detached with setParentView(null) has no binding until a later
        // setParentView call puts the old one back.
        this.setBinding(null);
    }

    public final void setParentView(@Nullable ViewGroup value) {
        @Nullable T oldBinding = this.getBindingOrNull();
        @Nullable ViewGroup oldParent = this.parentView;
        if (oldParent != null) {
            // Removes every child of the old parent, not only this component's root view.
            oldParent.removeAllViewsInLayout();
            this.onDetachedFromParent(oldParent);
        }

        this.parentView = value;
        ViewGroup newParent = this.parentView;
        if (newParent != null) {
            // The view model must be bound and pending bindings flushed before the root is added,
            // so the view never shows unbound values. This needs a binding; a binding cleared by
            // the detach above is set again here.
            if (this.getBindingOrNull() == null && oldBinding != null)
                this.setBinding(oldBinding);
            this.getBinding().setVariable(BindingIdResources.VIEW_MODEL, this.getViewModel());
            this.getBinding().executePendingBindings();
            newParent.addView(this.getBinding().getRoot());
            // Subscribing comes last, so events reach the view model only after it is bound to the
            // view.
            this.onAttachedToParent(newParent);
        }

    }

    public void handleEvent(@NonNull UVPEvent event) {
    }

    public final void subscribeToEvents() {
        Log.v("Component", "subscribeToEvents");
        // The component and its view model register separately, each with its own event type list.
        UVPAPI.getInstance().subscribeToEvents(this, this.getSubscribedEvents());
        this.getViewModel().subscribeToEvents();
    }

    public final void unSubscribeFromEvents() {
        Log.v("Component", "unSubscribeFromEvents");
        UVPAPI.getInstance().unSubscribeFromEvents(this, this.getSubscribedEvents());
        this.getViewModel().unSubscribeFromEvents();
    }

    /**
     * Observable state for one player; subclasses extend getSubscribedEvents and handleEvent and
     * call notifyPropertyChanged so bound views refresh.
     */
    public abstract static class BaseViewModel extends BaseObservable implements EventHandlerInterface {
        public final Context getContext() {
            return this.context;
        }

        public final String getPlayerId() {
            return this.playerId;
        }

        public final PlayerAdapter getPlayerAdapter() {
            return this.playerAdapter;
        }

        public void onEvent(@NonNull UVPEvent event) {
            Log.v("ViewModel", "onEvent -> event: " + event);
            if (Objects.equals(event.getPlayerId(), this.playerId))
                this.handleEvent(event);

        }

        public @NonNull
        Integer[] getSubscribedEvents() {
            // Empty in this class; subclasses append their own types to it or replace it.
            return this.subscribedEvents;
        }

        public void handleEvent(@NonNull UVPEvent event) {
            // Only logs; the subclasses shown call it first and then react to the event.
            Log.v("ViewModel", "handleEvent -> event: " + event);
        }

        public final void subscribeToEvents() {
            Log.v("ViewModel", "subscribeToEvents");
            UVPAPI.getInstance().subscribeToEvents(this, this.getSubscribedEvents());
        }

        public final void unSubscribeFromEvents() {
            Log.v("ViewModel", "unSubscribeFromEvents");
            UVPAPI.getInstance().unSubscribeFromEvents(this, this.getSubscribedEvents());
        }

        public static final class BaseViewModelCompanion {
            private BaseViewModelCompanion() {
            }

            // Companion object for BaseViewModel
        }

        public static final BaseViewModel.BaseViewModelCompanion Companion = new BaseViewModel.BaseViewModelCompanion();
        @NonNull
        private final Context context;
        @NonNull
        private final String playerId;
        @NonNull
        private final PlayerAdapter playerAdapter;
        @NonNull
        private final Integer[] subscribedEvents;

        public BaseViewModel(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter) {
            this.context = context;
            this.playerId = playerId;
            this.playerAdapter = playerAdapter;
            this.subscribedEvents = new Integer[0];
        }
    }

    public static final class BaseComponentCompanion {
        private BaseComponentCompanion() {
        }

        // Companion object for BaseComponent
    }

    public static final BaseComponent.BaseComponentCompanion Companion = new BaseComponent.BaseComponentCompanion();
    @NonNull
    private final LayoutInflater inflater;
    /**
     * Always empty in this class; getSubscribedEvents is not final, so a subclass can return its
     * own list instead.
     */
    @NonNull
    private final Integer[] subscribedEvents;
    /**
     * Null while detached; setParentView is the only writer.
     */
    @Nullable
    private ViewGroup parentView;

    public BaseComponent(@NonNull Context context, @NonNull String playerId, @NonNull PlayerAdapter playerAdapter) {
        this.context = context;
        this.playerId = playerId;
        this.playerAdapter = playerAdapter;
        // Subclass field initializers run after this constructor and use this inflater to inflate
        // their bindings.
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
        this.subscribedEvents = new Integer[0];
    }

    @NonNull
    public final LayoutInflater getInflater() {
        return inflater;
    }

    @NonNull
    public final PlayerAdapter getPlayerAdapter() {
        return playerAdapter;
    }

    @NonNull
    private final Context context;
    @NonNull
    private final String playerId;

    @NonNull
    public final PlayerAdapter playerAdapter;

}
