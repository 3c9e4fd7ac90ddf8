/*
 * PageLoader runs this after every chapter has loaded, unless the load was cancelled first.
 */
package com.dranolia.maneno.domain.paging;

@FunctionalInterface
public interface Completion {
    void execute();
}
