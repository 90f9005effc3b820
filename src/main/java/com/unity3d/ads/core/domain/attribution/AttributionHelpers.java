/*
 * Static wrappers over Android's ad services APIs. One registers an attribution source with a
 * MeasurementManager, and the other starts a builder for a topics request.
 */
package com.unity3d.ads.core.domain.attribution;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class AttributionHelpers {

    public static void registerSource(MeasurementManager manager,
                         Uri url,
                         Executor executor,
                         OutcomeReceiver receiver) {
        // The second argument is the input event. Passing null registers the source without a
        // click event.
        manager.registerSource(url, null, executor, receiver);
    }

    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
