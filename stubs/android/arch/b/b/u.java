/*
 * Stand-in for the Room database builder (its obfuscated name kept): a(context, class, name) makes
 * the builder, a() configures it, and c() builds the database, here an instance of the class itself.
 */
package android.arch.b.b;

import android.content.Context;

public class u<T> {

    private final Class<T> databaseClass;

    private u(Class<T> databaseClass) {
        this.databaseClass = databaseClass;
    }

    public static <T> u<T> a(Context context, Class<T> databaseClass, String name) {
        return new u<>(databaseClass);
    }

    public u<T> a() {
        return this;
    }

    public T c() {
        try {
            return databaseClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
