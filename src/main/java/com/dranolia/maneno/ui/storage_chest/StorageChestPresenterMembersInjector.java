/*
 * Injects the fields of an already constructed StorageChestPresenter from ten providers.
 * injectFields first sets the six fields owned by BasePresenter through
 * BasePresenter_MembersInjector, then the four use-case fields through the static setters, which
 * StorageChestPresenterFactory also calls directly. Unlike the factory, it takes no view provider,
 * because the view is a constructor argument rather than a field.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorageChestPresenterMembersInjector implements MembersInjector {
    private Provider<Logger> loggerProvider;

    private Provider<Navigator> navigatorProvider;

    /**
     * Its value is passed to injectEventTracker.
     */
    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private Provider<ViewCallbacks> preferencesProvider;

    /**
     * Its value is passed to injectBookRepository.
     */
    private Provider<ReadingSessionStore> sessionProvider;

    private Provider<EnrichNotification> notificationUseCaseProvider;

    private Provider<DragonLoader> loadEquipmentUseCaseProvider;

    private Provider<CacheEquipmentImages> shelfUseCaseProvider;

    private Provider<LevelLoader> equipUseCaseProvider;

    private Provider<CheckDragonCache> unequipUseCaseProvider;

    public StorageChestPresenterMembersInjector(
            Provider<Logger> loggerProvider,
            Provider<Navigator> navigatorProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<ViewCallbacks> preferencesProvider,
            Provider<ReadingSessionStore> sessionProvider,
            Provider<EnrichNotification> notificationUseCaseProvider,
            Provider<DragonLoader> loadEquipmentUseCaseProvider,
            Provider<CacheEquipmentImages> shelfUseCaseProvider,
            Provider<LevelLoader> equipUseCaseProvider,
            Provider<CheckDragonCache> unequipUseCaseProvider) {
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

    public static void setLoadEquipmentUseCase(StorageChestPresenter instance, DragonLoader loadEquipmentUseCase) {
        instance.loadEquipmentUseCase = loadEquipmentUseCase;
    }

    public static void setShelfUseCase(StorageChestPresenter instance, CacheEquipmentImages shelfUseCase) {
        instance.shelfUseCase = shelfUseCase;
    }

    public static void setEquipUseCase(StorageChestPresenter instance, LevelLoader equipUseCase) {
        instance.equipUseCase = equipUseCase;
    }

    public static void setUnequipUseCase(StorageChestPresenter instance, CheckDragonCache unequipUseCase) {
        instance.unequipUseCase = unequipUseCase;
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if given anything other than a StorageChestPresenter.
        injectFields((StorageChestPresenter) instance);
    }

    /**
     * Each call pulls a value from every provider, so injecting the same presenter twice
     * overwrites all ten fields with whatever the providers return at that time.
     */
    public void injectFields(StorageChestPresenter instance) {
        BasePresenter_MembersInjector.injectLogger(instance, this.loggerProvider.get());
        BasePresenter_MembersInjector.injectNavigator(instance, this.navigatorProvider.get());
        BasePresenter_MembersInjector.injectEventTracker(instance, this.logoutUseCaseProvider.get());
        BasePresenter_MembersInjector.injectPreferences(instance, this.preferencesProvider.get());
        BasePresenter_MembersInjector.injectBookRepository(instance, this.sessionProvider.get());
        BasePresenter_MembersInjector.injectNotificationUseCase(instance, this.notificationUseCaseProvider.get());
        // The use-case fields are set last, after the base presenter fields.
        setLoadEquipmentUseCase(instance, this.loadEquipmentUseCaseProvider.get());
        setShelfUseCase(instance, this.shelfUseCaseProvider.get());
        setEquipUseCase(instance, this.equipUseCaseProvider.get());
        setUnequipUseCase(instance, this.unequipUseCaseProvider.get());
    }
}
