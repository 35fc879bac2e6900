package app.resource;

/**
 * Holds a fixed resource id, which must match the generated R value or lookups fail.
 */
public final class QuickViewResources {
    // Resource id of the load-more view.
    public static final int quick_view_load_more = 2131493139;
}
