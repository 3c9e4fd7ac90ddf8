/*
 * Builds fakes of any interface through a dynamic proxy: calls are recorded by method name,
 * answered by a registered Answer when one exists for that name, and otherwise given a zero-like
 * default. inject() puts such fakes, the given remote, local store and logger, and inline
 * scheduling into a UseCase so its work runs synchronously in the test.
 */
package com.dranolia.maneno.domain;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.observables.ObservableProvider;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * Interface fakes for use-case tests: each answers the methods it was told to, returns false, 0 or
 * null for the rest, and records every call by method name.
 */
public final class Fakes<T> {
    public interface Answer {
        Object answer(Object[] args) throws Exception;
    }

    public final T instance;
    public final List<String> calls = new ArrayList<>();
    /**
     * Keyed by method name only, so all overloads of a name share one answer, and a later on() for
     * the same name replaces the earlier one.
     */
    private final Map<String, Answer> answers = new HashMap<>();

    private Fakes(Class<T> type) {
        instance = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // Object methods are answered without being recorded: equals and hashCode by
                // identity, and toString as "fake".
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "fake";
            }
            calls.add(method.getName());
            Answer answer = answers.get(method.getName());
            // Methods without parameters arrive with null args; answers always get an array, empty
            // in that case.
            if (answer != null) return answer.answer(args == null ? new Object[0] : args);
            Class<?> r = method.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            return null;
        }));
    }

    public static <T> Fakes<T> of(Class<T> type) {
        return new Fakes<>(type);
    }

    public Fakes<T> on(String method, Answer answer) {
        answers.put(method, answer);
        return this;
    }

    public Fakes<T> returns(String method, Object value) {
        return on(method, args -> value);
    }

    /**
     * Injects the nine UseCase members; work runs on the calling thread.
     */
    public static <Q, R> void inject(UseCase<Q, R> useCase, RemoteApi remote, LocalDataStore local, Logger logger) {
        // Schedulers::immediate and Runnable::run make both the cache scheduler and the executor
        // run work on the calling thread, so a test can assert right after the call.
        ObservableProvider immediate = Schedulers::immediate;
        UseCaseMembersInjector.injectExecutor(useCase, Runnable::run);
        UseCaseMembersInjector.injectCache(useCase, immediate);
        UseCaseMembersInjector.injectRemoteSource(useCase, remote);
        UseCaseMembersInjector.injectLocalDataSource(useCase, local);
        // Session, settings and account get fresh fakes with no answers, so they return only
        // defaults and their call lists stay out of the test's reach.
        UseCaseMembersInjector.injectSession(useCase, of(ReadingSessionStore.class).instance);
        UseCaseMembersInjector.injectSettings(useCase, of(FileStorage.class).instance);
        UseCaseMembersInjector.injectAccount(useCase, of(ViewCallbacks.class).instance);
        UseCaseMembersInjector.injectErrorHandler(useCase, logger);
        UseCaseMembersInjector.injectGson(useCase, new Gson());
    }
}
