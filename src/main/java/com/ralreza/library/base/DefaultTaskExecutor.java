/*
 * An empty TaskExecutor implementation that adds no members or behavior.
 */
package com.ralreza.library.base;

public class DefaultTaskExecutor implements TaskExecutor {
}
