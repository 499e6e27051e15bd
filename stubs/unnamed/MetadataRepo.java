// Stand-in for emoji2's MetadataRepo.
package unnamed;

public class MetadataRepo {
}
