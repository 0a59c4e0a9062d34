/*
 * Holds a coroutine scope on the main dispatcher and a Kotlin Lazy whose value comes from
 * LazyValueInitializer on first access.
 */
package com.google.ik_sdk.sorting;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ScopeHolder {
    public final Lazy lazyValue;
    public final CoroutineScope scope;

    public ScopeHolder() {
        new ArrayList<>();
        // Coroutines launched in this scope run on the main thread.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        this.lazyValue = LazyKt.lazy(LazyValueInitializer.INSTANCE);
    }
}
