// Stand-in for emoji2's MetadataRepoLoaderCallback.
package unnamed;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onError(Throwable throwable);

    public abstract void onSuccess(MetadataRepo metadata);
}
