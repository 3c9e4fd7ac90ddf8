/*
 * Holds a StorageChestFragment and hands it back as the StorageChestView, so anything that asks
 * for that view receives this same fragment.
 */
package com.dranolia.maneno.ui.storage_chest.injection;

import com.dranolia.maneno.ui.storage_chest.StorageChestFragment;
import com.dranolia.maneno.ui.storage_chest.StorageChestView;

public class StorageChestModule {
    private final StorageChestFragment fragment;

    public StorageChestModule(StorageChestFragment fragment) {
        this.fragment = fragment;
    }

    StorageChestView providePresenter() {
        return fragment;
    }
}
