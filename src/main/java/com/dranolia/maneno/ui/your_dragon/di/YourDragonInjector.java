/*
 * A one-method interface: a component implementing it is handed the fragment and fills the
 * fragment's fields.
 */
package com.dranolia.maneno.ui.your_dragon.di;

import com.dranolia.maneno.ui.your_dragon.YourDragonFragment;

/**
 * Implemented by the component that fills the fragment's injected fields; the only entry point it
 * declares.
 */
public interface YourDragonInjector {
    void inject(YourDragonFragment fragment);
}
