/*
 * An interface with no methods, which TaskManager receives as its executor dependency.
 */
package com.ralreza.library.base;

public interface TaskExecutor {
}
