/*
 * An empty event class with no fields.
 */
package com.ralreza.prototype.event;

public class UserEvent {
}
