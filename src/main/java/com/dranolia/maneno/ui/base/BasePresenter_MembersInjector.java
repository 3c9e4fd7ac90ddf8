/*
 * Fills a BasePresenter's six service fields from Dagger providers, either all at once through
 * injectMembers or one at a time through static setters. The typed setters each assign one field.
 * The Object-typed setters all route through injectByType, which picks the field from the runtime
 * class of the value rather than from the setter's name. Each provider is read on every
 * injectMembers call, so each presenter gets whatever its provider returns at that moment.
 */
package com.dranolia.maneno.ui.base;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends BaseView>
    implements MembersInjector<BasePresenter<T>> {
  /**
   * sessionProvider supplies the Logger, eventTrackerProvider the LogoutUseCase,
   * preferencesProvider the ViewCallbacks and bookRepositoryProvider the ReadingSessionStore, as
   * injectMembers shows.
   */
  private Provider<Logger> sessionProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<LogoutUseCase> eventTrackerProvider;

  private Provider<ViewCallbacks> preferencesProvider;

  private Provider<ReadingSessionStore> bookRepositoryProvider;

  private Provider<EnrichNotification> notificationUseCaseProvider;

  /**
   * Stores the providers without calling them; values are fetched only in injectMembers.
   */
  public BasePresenter_MembersInjector(
      Provider<Logger> sessionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LogoutUseCase> eventTrackerProvider,
      Provider<ViewCallbacks> preferencesProvider,
      Provider<ReadingSessionStore> bookRepositoryProvider,
      Provider<EnrichNotification> notificationUseCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.notificationUseCaseProvider = notificationUseCaseProvider;
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    instance.logger = sessionProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.logoutUseCase = eventTrackerProvider.get();
    instance.viewCallbacks = preferencesProvider.get();
    instance.readingSessionStore = bookRepositoryProvider.get();
    instance.notificationUseCase = notificationUseCaseProvider.get();
  }

  /**
   * Where the argument's static type matches, this typed overload is chosen over the Object
   * overload of the same name; an argument typed as Object goes to the Object overload further
   * down.
   */
  public static <T extends BaseView> void injectSession(
      BasePresenter<T> instance, Logger session) {
    instance.logger = session;
  }

  public static <T extends BaseView> void injectNavigator(
      BasePresenter<T> instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static <T extends BaseView> void injectEventTracker(
      BasePresenter<T> instance, LogoutUseCase eventTracker) {
    instance.logoutUseCase = eventTracker;
  }

  public static <T extends BaseView> void injectPreferences(
      BasePresenter<T> instance, ViewCallbacks preferences) {
    instance.viewCallbacks = preferences;
  }

  public static <T extends BaseView> void injectBookRepository(
      BasePresenter<T> instance, ReadingSessionStore bookRepository) {
    instance.readingSessionStore = bookRepository;
  }

  public static <T extends BaseView> void injectNotificationUseCase(
      BasePresenter<T> instance, EnrichNotification notificationUseCase) {
    instance.notificationUseCase = notificationUseCase;
  }

  /**
   * The factories call these setters under several names, not always with the declared type. The
   * value's type picks the field.
   */
  static <T extends BaseView> void injectByType(BasePresenter<T> instance, Object value) {
    // The first matching instanceof wins, so a value implementing several of these types sets only
    // the earliest field in this chain. A null or unmatched value changes nothing and raises no
    // error.
    if (value instanceof Logger) {
      instance.logger = (Logger) value;
    } else if (value instanceof Navigator) {
      instance.navigator = (Navigator) value;
    } else if (value instanceof LogoutUseCase) {
      instance.logoutUseCase = (LogoutUseCase) value;
    } else if (value instanceof ViewCallbacks) {
      instance.viewCallbacks = (ViewCallbacks) value;
    } else if (value instanceof ReadingSessionStore) {
      instance.readingSessionStore = (ReadingSessionStore) value;
    } else if (value instanceof EnrichNotification) {
      instance.notificationUseCase = (EnrichNotification) value;
    }
  }

  /**
   * Each Object overload, whatever its name, only forwards to injectByType: injectAnalytics(p,
   * navigator) sets p.navigator, and injectSession with a Navigator passed as Object leaves logger
   * untouched.
   */
  public static <T extends BaseView> void injectSession(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectNavigator(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectEventTracker(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectPreferences(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectBookRepository(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectNotificationUseCase(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  /**
   * Analytics, AnalyticsTracker, Configuration and SessionManager have no field of their own here;
   * these setters assign something only when the value is one of the six service types.
   */
  public static <T extends BaseView> void injectAnalytics(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectAnalyticsTracker(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectConfiguration(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectEnrichNotification(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectLogger(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectLogout(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectLogoutUseCase(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectReadingSessionStore(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectSessionManager(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }

  public static <T extends BaseView> void injectViewCallbacks(BasePresenter<T> instance, Object value) {
    injectByType(instance, value);
  }
}
