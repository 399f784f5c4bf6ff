/*
 * An empty class; it declares no fields, methods or constructors.
 */
package com.vallevo.livestreaming.model.url;

class UrlShortenApiProvider$1 {
}
