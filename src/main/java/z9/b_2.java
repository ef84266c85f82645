package z9;

/**
 * Adds no members, so any b_2 can be used wherever an so.a_2 is expected.
 */
public interface b_2<T> extends so.a_2<T> {}
