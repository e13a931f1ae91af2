/*
 * Checked exception with no fields, message or extra constructors.
 */
package com.ralreza.prototype.error;

public class StorageException extends Exception {
}
