// obfuscated name of androidx.lifecycle.LiveData as the app observes it: d(owner, observer) is observe.
package androidx.lifecycle;

public class i0_2<T> extends MediatorLiveData<T> {
    public void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
