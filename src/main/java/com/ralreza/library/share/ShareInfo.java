/*
 * An empty type with no fields or methods.
 */
package com.ralreza.library.share;

public class ShareInfo {
}
