// Stand-in for androidx.databinding.OnRebindCallback (databinding-runtime, not served): told by
// ViewDataBinding each time a binding has run its bindings.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public void onBound(T binding) {
    }
}
