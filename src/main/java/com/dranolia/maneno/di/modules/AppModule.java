/*
 * Builds the app-wide objects that other classes receive by injection. These include the
 * application itself under several types, preferences, the database, speech, analytics, JSON
 * handling, the HTTP stack and one client per backend endpoint. The endpoint clients share one
 * OkHttpClient, and that client uses the ProgressListener built here. Download progress therefore
 * flows from the network interceptor through ProgressResponseBody into that listener, which looks
 * up the StatusListener for the request's progress id. RemoteApi is then assembled from every
 * endpoint plus the stored authentication data, and the bind methods hand implementations out as
 * their interfaces.
 */
package com.dranolia.maneno.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.R;
import com.dranolia.maneno.view.AndroidViewCallbacks;
import com.dranolia.maneno.backend.AppSettingsEndpoint;
import com.dranolia.maneno.backend.AuthTokenExpiredException;
import com.dranolia.maneno.backend.AuthenticationEndpoint;
import com.dranolia.maneno.backend.BooksEndpoint;
import com.dranolia.maneno.backend.DictionariesEndpoint;
import com.dranolia.maneno.backend.DownloadDataEndpoint;
import com.dranolia.maneno.backend.EquipmentsEndpoint;
import com.dranolia.maneno.backend.NarrationsEndpoint;
import com.dranolia.maneno.backend.NotificationsEndpoint;
import com.dranolia.maneno.backend.RemoteApiRepository;
import com.dranolia.maneno.backend.UniloginAuthenticationEndpoint;
import com.dranolia.maneno.backend.UsersEndpoint;
import com.dranolia.maneno.data.InMemoryReadingState;
import com.dranolia.maneno.data.LocalDataRepository;
import com.dranolia.maneno.data2.ManenoDatabaseHelper;
import com.dranolia.maneno.di.modules.type_adapters.AudioSourceTypeAdapter;
import com.dranolia.maneno.di.modules.type_adapters.BookFileTypeDeserializer;
import com.dranolia.maneno.di.modules.type_adapters.BookTypeDeserializer;
import com.dranolia.maneno.di.modules.type_adapters.DateTypeAdapter;
import com.dranolia.maneno.di.modules.type_adapters.PrivateUserSignupTypeDeserializer;
import com.dranolia.maneno.di.modules.type_adapters.SubscriptionTypeDeserializer;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.ListenerRegistry;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.api.StatusListener;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.AudioSourceType;
import com.dranolia.maneno.domain.model.BookFileType;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.PrivateUserSignupType;
import com.dranolia.maneno.domain.model.SubscriptionType;
import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.logging.AndroidLogger;
import com.dranolia.maneno.network.ProgressListener;
import com.dranolia.maneno.network.ProgressResponseBody;
import com.dranolia.maneno.settings.LocalSettings;
import com.dranolia.maneno.settings.LocalSettingsWriter;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.threading.BackgroundExecutor;
import com.dranolia.maneno.threading.RxSchedulerProvider;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Module containing objects with application-level scoping. Should contain singletons and such.
 */
public class AppModule {

    /**
     * The running application, given once at construction; the first three providers return this
     * same object as Context, ListenerRegistry and ManenoApplication.
     */
    private final ManenoApplication application;

    /**
     * Must be given the live application, because the context, analytics, speech synthesizer and
     * progress lookup all depend on it.
     */
    public AppModule(ManenoApplication application) {
        this.application = application;
    }

    /**
     * Base URL of the backend. The system property maneno.api.url points it elsewhere, e.g. at the
     * backend stand-in on this machine; the URL written here is the default.
     */
    public static String apiUrl() {
        // Read again on each call, so the property must be set before the endpoints are built; a
        // value given through it must end in a slash, because Retrofit.Builder.baseUrl rejects a
        // base URL whose path does not.
        return System.getProperty("maneno.api.url", "https://backend.example/api/");
    }

    /**
     * Base URL of UNI-Login sign-in, set the same way through maneno.unilogin.url.
     */
    public static String uniloginUrl() {
        // Only UniloginAuthenticationEndpoint uses this base URL; the same trailing-slash rule
        // applies to an override.
        return System.getProperty("maneno.unilogin.url", "https://auth.emu.dk/");
    }

    @Singleton
    public Context provideContext() {
        return application;
    }

    /**
     * Returns the application itself, so whatever registers with the ListenerRegistry is held by
     * the application object.
     */
    @Singleton
    public ListenerRegistry provideAppDataSource() {
        return application;
    }

    @Singleton
    public ManenoApplication provideApplication() {
        return application;
    }

    @Singleton
    public SharedPreferences provideSharedPreferences(Context context) {
        // The default preferences file of the application context, the same store that
        // PreferenceManager hands to any other caller with that context.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Singleton
    public SQLiteDatabase provideDatabase(ManenoDatabaseHelper helper) {
        // Asks the helper for a writable handle once; as a singleton, that one handle is shared by
        // everything injected with SQLiteDatabase.
        return helper.getWritableDatabase();
    }

    @Singleton
    public SpeechSynthesizer provideSpeechSynthesizer(AndroidLogger logger) {
        // Built with the application field rather than an injected Context; the two are the same
        // object.
        return new SpeechSynthesizer(application, logger);
    }

    @Singleton
    AppSettingsEndpoint provideAppSettingsEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        // Each endpoint gets its own Retrofit instance, but all of them share the injected
        // OkHttpClient, so the timeouts, 401 check, User-Agent and logging apply to every call.
        // The JSON endpoints also share the Gson converter.
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(AppSettingsEndpoint.class);
    }

    @Singleton
    AuthenticationEndpoint provideAuthenticationEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(AuthenticationEndpoint.class);
    }

    /**
     * Identical to the others except for the base URL, which lets sign-in go to a separate host
     * from the rest of the API.
     */
    @Singleton
    UniloginAuthenticationEndpoint provideUniloginAuthenticationEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(uniloginUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(UniloginAuthenticationEndpoint.class);
    }

    @Singleton
    BooksEndpoint provideBooksEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(BooksEndpoint.class);
    }

    @Singleton
    DictionariesEndpoint provideDictionariesEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(DictionariesEndpoint.class);
    }

    @Singleton
    EquipmentsEndpoint provideEquipmentsEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(EquipmentsEndpoint.class);
    }

    @Singleton
    NotificationsEndpoint provideNotificationsEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(NotificationsEndpoint.class);
    }

    @Singleton
    DownloadDataEndpoint provideDownloadDataEndpoint(OkHttpClient httpClient) {
        // Unlike the other endpoints, this one registers the RxJava call adapter and no Gson
        // converter, so its methods can return observables and response bodies are not parsed
        // through Gson.
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(httpClient)
                .build()
                .create(DownloadDataEndpoint.class);
    }

    @Singleton
    UsersEndpoint provideUsersEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(UsersEndpoint.class);
    }

    @Singleton
    NarrationsEndpoint provideNarrationsEndpoint(GsonConverterFactory gsonConverterFactory, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(apiUrl())
                .addConverterFactory(gsonConverterFactory)
                .client(httpClient)
                .build()
                .create(NarrationsEndpoint.class);

    }

    @Singleton
    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        // Wraps the Gson configured below, so Retrofit serialises and parses with its @Expose-only
        // rule and its custom adapters.
        return GsonConverterFactory.create(gson);
    }

    @Singleton
    Gson provideGson() {
        // With excludeFieldsWithoutExposeAnnotation, a model field lacking @Expose is neither
        // written nor read, even if the JSON contains it. Adapters are matched by exact type: Date
        // fields go through DateTypeAdapter, and each of the five model types goes through its own
        // adapter.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .registerTypeAdapter(BookType.class, new BookTypeDeserializer())
                .registerTypeAdapter(BookFileType.class, new BookFileTypeDeserializer())
                .registerTypeAdapter(SubscriptionType.class, new SubscriptionTypeDeserializer())
                .registerTypeAdapter(AudioSourceType.class, new AudioSourceTypeAdapter())
                .registerTypeAdapter(PrivateUserSignupType.class, new PrivateUserSignupTypeDeserializer())
                .create();
    }

    @Singleton
    ProgressListener provideProgressListener() {
        // One listener serves every download made through the shared client; it limits reports to
        // roughly each further 1% of the body and forwards percentages to the StatusListener found
        // for the progress id.
        return new ProgressListener() {

            // Byte count at the last report, shared across every call to this listener and reset
            // to 0 when a download reports done.
            Long lastProgress = (long) 0;

            @Override public void onProgress(String progressId, long bytesRead, long contentLength, boolean done) {
                // only report again after at least another 1% of the content has been read
                if (lastProgress + (contentLength / 100) < bytesRead) {
                    // Example: a contentLength of 1,000,000 gives a step of 10,000. Starting from
                    // 0, a read total of 15,000 passes the check and reports 100*15,000/1,000,000
                    // = 1. The next report then waits until more than 25,000 bytes are read.
                    lastProgress = bytesRead;

                    // The listener is looked up by progress id each time; if none is found,
                    // nothing is reported, but lastProgress has already moved forward.
                    StatusListener target = application.getComponent(progressId);
                    if (target != null) {
                        if (!done) {
                            // Multiplying before dividing in long arithmetic keeps partial reads
                            // from truncating to 0; for example, 999,999 of 1,000,000 gives 99.
                            target.onStatus((int)((100 * bytesRead) / contentLength), progressId);
                        } else {
                            // A finished download reports exactly 100, whatever the byte counts
                            // are.
                            target.onStatus(100, progressId);
                        }
                    }
                }

                // The reset also happens when this final call did not pass the threshold, in which
                // case no 100 is sent; either way, the next download starts counting from zero.
                if (done) {
                    lastProgress = (long) 0;
                }
            }
        };
    }

    @Singleton
    OkHttpClient provideHttpClient(final ProgressListener progressListener) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only when the installed app is marked
        // debuggable; otherwise logging is switched off entirely.
        logging.setLevel((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Application interceptors run in the order they are added. The 401 check wraps the
        // User-Agent step, which wraps logging, so logging sees the User-Agent header and the 401
        // check sees the final response. The network interceptor runs after all of them, nearest
        // the connection.
        return new OkHttpClient.Builder()
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(chain -> {
                    // A request opts into progress reporting by carrying a ProgressId header;
                    // requests without it pass straight through.
                    String progressId = chain.request().header("ProgressId");
                    if (ManenoUtils.isNotEmpty((Object) progressId)) {
                        // The header is removed before sending, so the server never receives it;
                        // the logging interceptor runs earlier and still logs it.
                        Response originalResponse = chain.proceed(chain.request().newBuilder().removeHeader("ProgressId").build());
                        // Wrapping the body means progress is reported while the caller reads the
                        // response, not when the headers arrive.
                        return originalResponse.newBuilder()
                                .body(new ProgressResponseBody(originalResponse.body(), progressId, progressListener))
                                .build();
                    }

                    return chain.proceed(chain.request());
                })
                .addInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());

                    // Any 401 response, from any endpoint, becomes an AuthTokenExpiredException
                    // thrown out of the call, so callers get this exception instead of a response.
                    if (response.code() == 401) {
                        throw new AuthTokenExpiredException();
                    }

                    return response;
                })
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();
                    // header() replaces any User-Agent the request already carries; the Android
                    // release string is read for each request.
                    Request.Builder requestBuilder = originalRequest.newBuilder()
                            .header("User-Agent", "Maneno/1.5.12 Android/" + Build.VERSION.RELEASE);

                    return chain.proceed(requestBuilder.build());
                })
                .addInterceptor(logging)
                .build();
    }

    @Singleton
    RemoteApi provideBackendRepository(ManenoApplication application,
                                                LocalDataStore localDataStore,
                                                Logger logger,
                                                AppSettingsEndpoint appSettingsEndpoint,
                                                AuthenticationEndpoint authenticationEndpoint,
                                                UniloginAuthenticationEndpoint uniloginAuthenticationEndpoint,
                                                BooksEndpoint booksEndpoint,
                                                DictionariesEndpoint dictionariesEndpoint,
                                                UsersEndpoint usersEndpoint,
                                                EquipmentsEndpoint equipmentsEndpoint,
                                                DownloadDataEndpoint downloadDataEndpoint,
                                                NotificationsEndpoint notificationsEndpoint,
                                                NarrationsEndpoint narrationsEndpoint) {

        // Authentication data is read from the local store once, when the repository is built, and
        // passed in together with the application, the logger and every endpoint client.
        RemoteApiRepository apiRepo = new RemoteApiRepository(
                application,
                localDataStore.getAuthenticationData(),
                logger,
                appSettingsEndpoint,
                authenticationEndpoint,
                uniloginAuthenticationEndpoint,
                booksEndpoint,
                dictionariesEndpoint,
                usersEndpoint,
                equipmentsEndpoint,
                downloadDataEndpoint,
                notificationsEndpoint,
                narrationsEndpoint
        );
        return apiRepo;
    }

    @Singleton
    GoogleAnalytics provideGoogleAnalyticsHelper(Context context) {
        // Returns the analytics library's shared instance for this context; the tracker below is
        // created from it.
        return GoogleAnalytics.getInstance(context);
    }

    @Singleton
    Tracker provideGoogleAnalyticsTracker(GoogleAnalytics googleAnalytics) {
        // google analytics, config in xml: global_tracker
        Tracker tracker = googleAnalytics.newTracker(R.xml.global_tracker);
        return tracker;
    }

    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        // Returns the Firebase Analytics instance for this context, shared through this singleton
        // provider.
        return FirebaseAnalytics.getInstance(context);
    }

    @Singleton
    ViewCallbacks bindAudioRepository(AndroidViewCallbacks audioRepository) {
        // This and the bind methods below only return their argument typed as an interface.
        // Classes ask for ViewCallbacks, Settings, LocalDataStore and so on and receive these
        // Android-side classes, so swapping an implementation means changing the parameter type
        // here.
        return audioRepository;
    }

    @Singleton
    Settings bindSettings(LocalSettings deviceInfoProvider) {
        return deviceInfoProvider;
    }

    @Singleton
    SettingsWriter bindSettingsWriter(LocalSettingsWriter identityManager) {
        return identityManager;
    }

    @Singleton
    public ObservableProvider bindSchedulerProvider(RxSchedulerProvider schedulerProvider) {
        return schedulerProvider;
    }

    @Singleton
    public FileStorage bindFileStorage(com.dranolia.maneno.data.FileStorage fileStorage) {
        // The parameter is the class com.dranolia.maneno.data.FileStorage, distinct from the
        // domain FileStorage interface it is returned as, hence the fully qualified name.
        return fileStorage;
    }

    @Singleton
    public LocalDataStore bindDataSource(LocalDataRepository repository) {
        return repository;
    }

    @Singleton
    public ReadingSessionStore bindBookCache(InMemoryReadingState globalState) {
        return globalState;
    }

    @Singleton
    public Executor bindExecutor(BackgroundExecutor executor) {
        // Anything injected as Executor runs its work on the BackgroundExecutor thread pool.
        return executor;
    }

    @Singleton
    public Logger bindUserRepository(AndroidLogger logger) {
        return logger;
    }

}
