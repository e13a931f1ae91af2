/*
 * Marker interface for views, typed by the presenter they pair with.
 */
package com.ralreza.prototype

interface BaseView<T>
