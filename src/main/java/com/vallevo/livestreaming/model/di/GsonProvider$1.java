/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.vallevo.livestreaming.model.di;

class GsonProvider$1 {
}
