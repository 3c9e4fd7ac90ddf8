/*
 * Declares the injection entry point that fills a StorageChestFragment's dependencies.
 */
package com.dranolia.maneno.ui.storage_chest.injection;

import com.dranolia.maneno.ui.storage_chest.StorageChestFragment;

public interface StorageChestInjector {
    void inject(StorageChestFragment fragment);
}
