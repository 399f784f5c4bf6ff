/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.vallevo.livestreaming.model.di;

class AutoParcel_RestApiConfig$1 {
}
