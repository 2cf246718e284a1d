/*
 * Wraps a FormItemListener and passes each of its nine callbacks on to the wrapped listener only
 * while the enabled flag is false. Setting the flag to true mutes every event until it is cleared
 * again. Events are not queued, so anything raised while muted is lost and is not replayed later.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.core.presentation.form.FormItemListener;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import java.util.List;

/**
 * Forwards form events to the delegate unless the flag is set, in which case they are dropped.
 */
public final class SwitchableFormListener implements FormItemListener {
    
    /**
     * Receives every event that passes the flag check. It is fixed at construction and is never
     * replaced.
     */
    public final FormItemListener delegate;
    
    /**
     * Starts as false, so a new wrapper forwards events. True suppresses them.
     */
    public boolean enabled;
    
    public SwitchableFormListener(FormItemListener delegate) {
        super();
        this.delegate = delegate;
    }
    
    public final FormItemListener getDelegate() {
        return this.delegate;
    }
    
    public final boolean getEnabled() {
        return this.enabled;
    }
    
    /**
     * For example, after setEnabled(true), typing into a field fires onItemValueChanged here but
     * nothing reaches the delegate. After setEnabled(false), the next change is forwarded again.
     */
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
    
    @Override
    public final void onItemChanged(FormItem formItem) {
        // Every callback below uses this same gate: the event reaches the delegate only when the
        // flag is false, and its arguments are passed on unchanged.
        if (!getEnabled()) {
            this.delegate.onItemChanged(formItem);
        }
    }
    
    @Override
    public final void onItemError(FormItem formItem, String str) {
        if (!getEnabled()) {
            this.delegate.onItemError(formItem, str);
        }
    }
    
    @Override
    public final void onItemErrors(FormItem formItem, List<String> list) {
        if (!getEnabled()) {
            this.delegate.onItemErrors(formItem, list);
        }
    }
    
    @Override
    public final void onItemFilled(FormItem formItem) {
        if (!getEnabled()) {
            this.delegate.onItemFilled(formItem);
        }
    }
    
    @Override
    public final void onItemFocused(FormItem formItem) {
        if (!getEnabled()) {
            this.delegate.onItemFocused(formItem);
        }
    }
    
    @Override
    public final void onItemHint(FormItem formItem, String str) {
        if (!getEnabled()) {
            this.delegate.onItemHint(formItem, str);
        }
    }
    
    @Override
    public final void onItemReset(FormItem formItem) {
        if (!getEnabled()) {
            this.delegate.onItemReset(formItem);
        }
    }
    
    @Override
    public final void onItemStateChanged(FormItem formItem, boolean z, boolean z2) {
        if (!getEnabled()) {
            this.delegate.onItemStateChanged(formItem, z, z2);
        }
    }
    
    @Override
    public final void onItemValueChanged(FormItem formItem, String str) {
        if (!getEnabled()) {
            this.delegate.onItemValueChanged(formItem, str);
        }
    }
}
