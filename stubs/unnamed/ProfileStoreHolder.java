// Stand-in for androidx.webkit's lazily created ProfileStore (ProfileStoreImpl): holds the provider's profile-store boundary.
package unnamed;

public final class ProfileStoreHolder {
    /** Fetched once from the WebView provider and kept. */
    public static ProfileStoreHolder instance;
    public final Object profileStore;

    public ProfileStoreHolder(Object boundary) {
        this.profileStore = boundary;
    }
}
