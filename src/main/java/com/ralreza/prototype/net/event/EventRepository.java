/*
 * An event repository interface that declares no methods.
 */
package com.ralreza.prototype.net.event;

public interface EventRepository {
}
