/*
 * Supplies the NarrationsDialog held by a DialogCaster, asking the caster again on every get().
 */
package com.dranolia.maneno.di.modules;

import com.dranolia.maneno.ui.narrations.NarrationsDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NarrationsDialogFactory implements Factory {
    private final DialogCaster caster;

    public NarrationsDialogFactory(DialogCaster caster) {
        this.caster = caster;
    }

    @Override
    public Object get() {
        return provideNarrationsDialog();
    }

    public NarrationsDialog provideNarrationsDialog() {
        // The caster returns null when its dialog is not a NarrationsDialog, so in that case this
        // call throws a NullPointerException rather than returning null.
        return Preconditions.checkNotNull(caster.getNarrationsDialog(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NarrationsDialogFactory create(DialogCaster caster) {
        return new NarrationsDialogFactory(caster);
    }
}
