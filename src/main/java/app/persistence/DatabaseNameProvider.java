/*
 * Supplies the database name. Each get() resolves the lazily held Context, passes it to
 * JwtDecoder.databaseName and rejects a null result through ViewBindingAdapter.checkNotNull.
 */
package app.persistence;

import android.content.Context;

import app.inject2.ScopedProvider;
import app.inject2.ViewBindingAdapter;

import inject.Lazy;

public final class DatabaseNameProvider implements ScopedProvider<String> {
    public static DatabaseNameProvider create(Lazy<Context> contextProvider) {
        return new DatabaseNameProvider(contextProvider);
    }

    public static String provideDatabaseName(Context context) {
        return (String) ViewBindingAdapter.checkNotNull(JwtDecoder.databaseName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // The Context is fetched from the Lazy on every call, not at construction.
        return provideDatabaseName(this.contextProvider.get());
    }

    public DatabaseNameProvider(Lazy<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final Lazy<Context> contextProvider;
}
