/*
 * Declares the app-wide, singleton-scoped injection graph. Objects the platform creates itself
 * cannot be built by the graph, so they get their fields filled through the inject methods. These
 * are the application, the two Firebase services and the two reading-reminder handlers. Every
 * other entry point takes one screen's or dialog's module and returns a child injector or
 * component for it. That child can then supply the module's own objects alongside the app-wide
 * ones held here.
 */
package com.dranolia.maneno.di.component;

import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.di.modules.DialogCaster;
import com.dranolia.maneno.notifications.ManenoFirebaseInstanceIdService;
import com.dranolia.maneno.notifications.ManenoFirebaseMessagingService;
import com.dranolia.maneno.reminders.ReadingReminderBootHandler;
import com.dranolia.maneno.reminders.ReadingReminderHandler;
import com.dranolia.maneno.ui.achievements.injection.AchievementsInjector;
import com.dranolia.maneno.ui.achievements.injection.AchievementsModule;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsFragmentInjector;
import com.dranolia.maneno.ui.bookdetails.di.BookDetailsModule;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopInjector;
import com.dranolia.maneno.ui.equipment_shop.di.EquipmentShopModule;
import com.dranolia.maneno.ui.friends.di.FriendsFragmentInjector;
import com.dranolia.maneno.ui.friends.di.FriendsModule;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterInjector;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterModule;
import com.dranolia.maneno.ui.introduction.injection.IntroductionInjector;
import com.dranolia.maneno.ui.introduction.injection.IntroductionModule;
import com.dranolia.maneno.ui.leaderboard.di.LeaderboardFragmentInjector;
import com.dranolia.maneno.ui.leaderboard.di.LeaderboardModule;
import com.dranolia.maneno.ui.library.di.LibraryInjector;
import com.dranolia.maneno.ui.library.di.LibraryModule;
import com.dranolia.maneno.ui.login.di.LoginInjector;
import com.dranolia.maneno.ui.login.di.LoginModule;
import com.dranolia.maneno.ui.main.di.MainActivityComponent;
import com.dranolia.maneno.ui.main.di.MainActivityModule;
import com.dranolia.maneno.ui.notifications.di.NotificationsComponent;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule;
import com.dranolia.maneno.ui.onboarding.di.OnboardingInjector;
import com.dranolia.maneno.ui.onboarding.di.OnboardingModule;
import com.dranolia.maneno.ui.profile.di.ProfileFragmentInjector;
import com.dranolia.maneno.ui.profile.di.ProfileModule;
import com.dranolia.maneno.ui.reading.di.AudioReadingMembersInjector;
import com.dranolia.maneno.ui.reading.di.AudioReadingModule;
import com.dranolia.maneno.ui.reading.di.EpubReadingMembersInjector;
import com.dranolia.maneno.ui.reading.di.EpubReadingModule;
import com.dranolia.maneno.ui.reading.di.ReadingMembersInjector;
import com.dranolia.maneno.ui.reading.di.ReadingModule;
import com.dranolia.maneno.ui.settings.di.SettingsComponent;
import com.dranolia.maneno.ui.settings.di.SettingsModule;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsModule;
import com.dranolia.maneno.ui.settings.sections.contact_us.di.ContactUsSubcomponent;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsModule;
import com.dranolia.maneno.ui.settings.sections.how_to.di.HowToSettingsSubcomponent;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsComponent;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsModule;
import com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsInjector;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoFragmentComponent;
import com.dranolia.maneno.ui.settings.sections.personal_info.di.PersonalInfoModule;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyFragmentComponent;
import com.dranolia.maneno.ui.settings.sections.privacy_policy.di.PrivacyPolicyModule;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersSubcomponent;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersViewModule;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsFragmentInjector;
import com.dranolia.maneno.ui.settings.sections.terms_and_conditions.di.TermsAndConditionsModule;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupInjector;
import com.dranolia.maneno.ui.signup.di.NotaMemberSignupModule;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupInjector;
import com.dranolia.maneno.ui.signup.di.PrivateConsumerSignupModule;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupInjector;
import com.dranolia.maneno.ui.signup.di.SchoolUserSignupModule;
import com.dranolia.maneno.ui.signup.di.SignupInjector;
import com.dranolia.maneno.ui.signup.di.SignupModule;
import com.dranolia.maneno.ui.start.di.StartActivityInjector;
import com.dranolia.maneno.ui.start.di.StartActivityModule;
import com.dranolia.maneno.ui.storage_chest.injection.StorageChestInjector;
import com.dranolia.maneno.ui.storage_chest.injection.StorageChestModule;
import com.dranolia.maneno.ui.subscription.injection.SubscriptionInjector;
import com.dranolia.maneno.ui.subscription.injection.SubscriptionModule;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonInjector;
import com.dranolia.maneno.ui.your_dragon.di.YourDragonModule;

import javax.inject.Singleton;

/**
 * One instance of each singleton-scoped object exists per graph, and children created through the
 * factory methods below reuse those same instances rather than building their own.
 */
@Singleton
public interface AppComponent {
    /**
     * Fills the passed object's injectable members from this graph; the object must already exist,
     * because the graph never constructs it.
     */
    void inject(ManenoApplication application);
    /**
     * Both Firebase services draw on the same app-wide objects as the application, without going
     * through any screen component.
     */
    void inject(ManenoFirebaseMessagingService service);
    void inject(ManenoFirebaseInstanceIdService service);
    /**
     * The reminder handlers are injected straight from the app graph, so they can run without any
     * screen or activity being alive.
     */
    void inject(ReadingReminderBootHandler readingReminderBootHandler);
    void inject(ReadingReminderHandler readingReminderHandler);

    /**
     * Each call builds a fresh child from the given module; calling it twice yields two separate
     * children, each with its own module-scoped objects.
     */
    AchievementsInjector plus(AchievementsModule module);
    BookDetailsFragmentInjector plus(BookDetailsModule module);
    EquipmentShopInjector plus(EquipmentShopModule module);
    FriendsFragmentInjector plus(FriendsModule module);
    HelpCenterInjector plus(HelpCenterModule module);
    IntroductionInjector plus(IntroductionModule module);
    LeaderboardFragmentInjector plus(LeaderboardModule module);
    LibraryInjector plus(LibraryModule module);
    LoginInjector plus(LoginModule module);
    /**
     * The main activity and the notifications screen come back as full components rather than
     * plain injectors, but they are requested the same way.
     */
    MainActivityComponent plus(MainActivityModule module);
    NotificationsComponent plus(NotificationsModule module);
    OnboardingInjector plus(OnboardingModule module);
    ProfileFragmentInjector plus(ProfileModule module);
    /**
     * The dialog graph is requested under its own method name with a DialogCaster as its module;
     * the result injects the three dialogs listed in DialogComponent.
     */
    DialogComponent createAppModuleComponent(DialogCaster module);
    /**
     * Settings uses its own method name instead of plus, but likewise takes its module and returns
     * a child built on this graph.
     */
    SettingsComponent settingsComponent(SettingsModule module);
    /**
     * Two classes named NotificationsModule exist in different packages; the fully qualified
     * parameter type selects the settings-section one, and overload resolution on that type keeps
     * this plus apart from the other.
     */
    NotificationsInjector plus(
            com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsModule module);
    PersonalInfoFragmentComponent plus(PersonalInfoModule module);
    PrivacyPolicyFragmentComponent plus(PrivacyPolicyModule module);
    ReadingRemindersSubcomponent plus(ReadingRemindersViewModule module);
    TermsAndConditionsFragmentInjector plus(TermsAndConditionsModule module);
    NotaMemberSignupInjector plus(NotaMemberSignupModule module);
    PrivateConsumerSignupInjector plus(PrivateConsumerSignupModule module);
    SignupInjector plus(SignupModule module);
    StartActivityInjector plus(StartActivityModule module);
    StorageChestInjector plus(StorageChestModule module);
    SubscriptionInjector plus(SubscriptionModule module);
    YourDragonInjector plus(YourDragonModule module);
    MembershipsSettingsComponent plus(MembershipsSettingsModule module);
    ContactUsSubcomponent plus(ContactUsModule module);
    HowToSettingsSubcomponent plus(HowToSettingsModule module);
    SchoolUserSignupInjector plus(SchoolUserSignupModule module);
    /**
     * Text, audio and EPUB reading each get a separate injector from a separate module, so each
     * reading mode can differ in what it receives.
     */
    ReadingMembersInjector plus(ReadingModule module);
    AudioReadingMembersInjector plus(AudioReadingModule module);
    EpubReadingMembersInjector plus(EpubReadingModule module);
}
