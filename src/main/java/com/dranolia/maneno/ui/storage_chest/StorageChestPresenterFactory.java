/*
 * Builds StorageChestPresenter instances for the Dagger graph from eleven providers. The view
 * provider feeds the constructor. The next six fill the fields that BasePresenter_MembersInjector
 * sets, and the last four fill the presenter's own use-case fields through
 * StorageChestPresenterMembersInjector's static setters. Each get call produces a new, fully
 * injected presenter.
 */
package com.dranolia.maneno.ui.storage_chest;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.dragon.CacheEquipmentImages;
import com.dranolia.maneno.domain.dragon.CheckDragonCache;
import com.dranolia.maneno.domain.dragon.DragonLoader;
import com.dranolia.maneno.domain.dragon.LevelLoader;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageChestPresenterFactory implements Factory {

    /**
     * Supplies the StorageChestView passed to the presenter's constructor.
     */
    private final Provider<StorageChestView> viewProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Navigator> navigatorProvider;

    /**
     * Its value is passed to injectEventTracker.
     */
    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<ViewCallbacks> preferencesProvider;

    /**
     * Its value is passed to injectBookRepository.
     */
    private final Provider<ReadingSessionStore> sessionProvider;

    private final Provider<EnrichNotification> notificationUseCaseProvider;

    /**
     * Feeds the presenter's loadEquipmentUseCase, which loads the dragon after the chest contents
     * arrive.
     */
    private final Provider<DragonLoader> loadEquipmentUseCaseProvider;

    /**
     * Feeds shelfUseCase, which loadStorage subscribes to.
     */
    private final Provider<CacheEquipmentImages> shelfUseCaseProvider;

    /**
     * Feeds equipUseCase, which equipItem uses.
     */
    private final Provider<LevelLoader> equipUseCaseProvider;

    /**
     * Feeds unequipUseCase, which unequipItem uses.
     */
    private final Provider<CheckDragonCache> unequipUseCaseProvider;

    @Override
    public Object get() {
        // Nothing is cached here; each call returns a new presenter.
        return createPresenter();
    }

    public StorageChestPresenterFactory(Provider<StorageChestView> viewProvider, Provider<Logger> loggerProvider, Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ViewCallbacks> preferencesProvider, Provider<ReadingSessionStore> sessionProvider, Provider<EnrichNotification> notificationUseCaseProvider, Provider<DragonLoader> loadEquipmentUseCaseProvider, Provider<CacheEquipmentImages> shelfUseCaseProvider, Provider<LevelLoader> equipUseCaseProvider, Provider<CheckDragonCache> unequipUseCaseProvider) {
        this.viewProvider = viewProvider;
        this.loggerProvider = loggerProvider;
        this.navigatorProvider = navigatorProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.notificationUseCaseProvider = notificationUseCaseProvider;
        this.loadEquipmentUseCaseProvider = loadEquipmentUseCaseProvider;
        this.shelfUseCaseProvider = shelfUseCaseProvider;
        this.equipUseCaseProvider = equipUseCaseProvider;
        this.unequipUseCaseProvider = unequipUseCaseProvider;
    }

    public StorageChestPresenter createPresenter() {
        // The view is fetched once per presenter and passed to the constructor before any field is
        // set.
        StorageChestPresenter result = new StorageChestPresenter(this.viewProvider.get());
        // Base presenter fields are set first and the four use cases after them. Every provider's
        // get is called once per presenter.
        BasePresenter_MembersInjector.injectLogger(result, loggerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(result, navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(result, logoutUseCaseProvider.get());
        BasePresenter_MembersInjector.injectPreferences(result, preferencesProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(result, sessionProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(result, notificationUseCaseProvider.get());
        StorageChestPresenterMembersInjector.setLoadEquipmentUseCase(result, loadEquipmentUseCaseProvider.get());
        StorageChestPresenterMembersInjector.setShelfUseCase(result, shelfUseCaseProvider.get());
        StorageChestPresenterMembersInjector.setEquipUseCase(result, equipUseCaseProvider.get());
        StorageChestPresenterMembersInjector.setUnequipUseCase(result, unequipUseCaseProvider.get());
        return result;
    }

    /**
     * Static shorthand for the constructor, taking the providers in the same order.
     */
    public static StorageChestPresenterFactory create(Provider<StorageChestView> viewProvider, Provider<Logger> loggerProvider, Provider<Navigator> navigatorProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<ViewCallbacks> preferencesProvider, Provider<ReadingSessionStore> sessionProvider, Provider<EnrichNotification> notificationUseCaseProvider, Provider<DragonLoader> loadEquipmentUseCaseProvider, Provider<CacheEquipmentImages> shelfUseCaseProvider, Provider<LevelLoader> equipUseCaseProvider, Provider<CheckDragonCache> unequipUseCaseProvider) {
        return new StorageChestPresenterFactory(viewProvider, loggerProvider, navigatorProvider, logoutUseCaseProvider, preferencesProvider, sessionProvider, notificationUseCaseProvider, loadEquipmentUseCaseProvider, shelfUseCaseProvider, equipUseCaseProvider, unequipUseCaseProvider);
    }
}
