/*
 * Small callback interfaces. Functions itself declares one no-argument action, execute.
 */
package com.dranolia.maneno.domain.util;

public interface Functions {

    void execute();

    interface Supplier<R> {
        R get();
    }

    interface Consumer<P1> {
        void accept(P1 p);
    }

    /**
     * The result type comes first: Function<Boolean, T> takes a T and returns a Boolean.
     */
    interface Function<R, P1> {
        R run(P1 p);
    }

    interface BiFunction<R, P1, P2> {
        R apply(P1 p1, P2 p2);
    }

    interface BiConsumer<P1, P2> {
        void accept(P1 p1, P2 p2);
    }
}
