/*
 * An empty class with no fields or methods.
 */
package com.ralreza.prototype.net;

public class HttpResponse {
}
