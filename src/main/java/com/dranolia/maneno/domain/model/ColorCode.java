/*
 * A LibraryFilter subclass with no members of its own.
 */
package com.dranolia.maneno.domain.model;

public class ColorCode extends LibraryFilter {

}
