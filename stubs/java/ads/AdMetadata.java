// Stand-in for the ad SDK's ad request data: which placement and which request an ad is for.
package ads;

/**
 * One ad request: the placement it fills and the id of the request.
 */
public class AdMetadata {
    public final String placementId;
    public final String requestId;

    public AdMetadata(String placementId, String requestId) {
        this.placementId = placementId;
        this.requestId = requestId;
    }
}
