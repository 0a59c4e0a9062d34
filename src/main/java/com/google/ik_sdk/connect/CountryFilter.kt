/*
 * A shared predicate: a code such as us passes, and entries made only of whitespace are dropped.
 */
package com.google.ik_sdk.connect

/**
 * Keeps the non-blank entries of a country-code list.
 */
object CountryFilter {
    val predicate: (String) -> Boolean = { it.isNotBlank() }
}
