/*
 * Wraps a reflected Type together with a Class taken from it, and caches the type's hash code so
 * hashCode is a stored lookup. Both static factories go through the Type constructor, since a
 * Class is itself a Type. Equality and toString are delegated to static helpers applied to the
 * stored type.
 */
package com.google.ads.interactivemedia.v3.internal;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class o00 {
    final int c;
    final Class a;
    final Type b;

    protected o00() {
        // The generic superclass is Object here, so this always throws.
        Type genericSuperclass = o00.class.getGenericSuperclass();
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.b = yw.d(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        throw null;
    }

    o00(Type type) {
        ov.h(type);
        this.b = yw.d(type);
        this.a = yw.a(this.b);
        // The hash is cached once here; b is final, so the cached value stays consistent with it.
        this.c = this.b.hashCode();
    }

    public static o00 a(Class clazz) {
        return new o00(clazz);
    }

    public static o00 b(Type type) {
        return new o00(type);
    }

    public final Class c() {
        return this.a;
    }

    public final Type d() {
        return this.b;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof o00) && yw.k(this.b, ((o00) o).b);
    }

    @Override
    public final int hashCode() {
        return this.c;
    }

    @Override
    public final String toString() {
        return yw.b(this.b);
    }
}
