package z9;

/**
 * Adds no members, so any b_2 can be used wherever an javax.inject.Provider is expected.
 */
public interface b_2<T> extends javax.inject.Provider<T> {}
