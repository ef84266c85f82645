// Stand-in for androidx.databinding.library.baseAdapters.BR (databinding-adapters, not served): the one
// property id every binding knows, 0 for "all properties".
package androidx.databinding.library.baseAdapters;

public class BR {
    public static final int _all = 0;
}
