/*
 * A value type whose equality and hash code depend on both the callback and the owner. The owner
 * may be null, and two entries with the same callback and a null owner are equal.
 */
package backpress;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationCallbackInfo;

/**
 * Holds an {@link OnBackPressedCallback} that may be associated with an owning
 * {@link LifecycleOwner}.
 */
public final class OnBackPressedCallbackInfo extends NavigationCallbackInfo {
    public final OnBackPressedCallback callback;
    public final LifecycleOwner owner;

    public OnBackPressedCallbackInfo(OnBackPressedCallback callback, LifecycleOwner owner) {
        super();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo other = (OnBackPressedCallbackInfo) o;
        // The callback and the owner must both match, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (!Intrinsics.areEqual(callback, other.callback)) {
            return false;
        }
        if (!Intrinsics.areEqual(owner, other.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // callback must not be null because hashCode is called on it directly; a null owner adds
        // 0, so the hash is callback.hashCode() * 31.
        int result = callback.hashCode() * 31;
        return result + (owner == null ? 0 : owner.hashCode());
    }

    @Override
    public String toString() {
        return "OnBackPressedCallbackInfo(callback=" + callback + ", owner=" + owner + ")";
    }
}
