// Stand-in for androidx.databinding's BaseObservable (data binding runtime): an Observable that keeps its property
// callbacks in a CallbackRegistry and tells them when one property (fieldId) or all of them (0) changed.
package androidx.databinding;

public class BaseObservable implements Observable {
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int fieldId, Void arg) {
                    callback.onPropertyChanged(sender, fieldId);
                }
            };

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) mCallbacks = new CallbackRegistry<>(NOTIFIER);
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) { callbacks = mCallbacks; }
        if (callbacks != null) callbacks.remove(callback);
    }

    /** Every property of this object changed (field id 0, BR._all). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks;
        synchronized (this) { callbacks = mCallbacks; }
        if (callbacks != null) callbacks.notifyCallbacks(this, fieldId, null);
    }
}
