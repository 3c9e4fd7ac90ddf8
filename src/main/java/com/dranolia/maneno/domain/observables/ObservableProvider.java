package com.dranolia.maneno.domain.observables;

import rx.i;

public interface ObservableProvider {

    i getObservable();
}
