/*
 * Request that sends one form parameter, with a key chosen by pageType: types 0 and 1 send the
 * value as "id", while type 2 and any other type send it as "page". The constructor passes method
 * 1, the URL and both listeners straight to the base request. getParams builds a new map on every
 * call.
 */
package app.handlers;

import java.util.HashMap;
import java.util.Map;

import network.ErrorListener;
import network.ResponseListener;

import requests.BaseGetRequest;

public final class StatusPageRequest extends BaseGetRequest {

    public final String paramValue;
    public final int pageType;

    public StatusPageRequest(String baseUrl, ResponseListener responseListener, ErrorListener errorListener, String paramValue, int pageType) {
        // method 1 is POST
        super(1, baseUrl, responseListener, errorListener);
        this.pageType = pageType;
        this.paramValue = paramValue;
    }

    @Override
    public final Map<String, String> getParams() {
        // Example: pageType 2 with value "3" gives {page=3}; pageType 0 with value "7" gives
        // {id=7}.
        switch (this.pageType) {

            case 0: {
                Map<String, String> params = new HashMap<>();
                params.put("id", this.paramValue);
                return params;
            }

            case 1: {
                Map<String, String> params = new HashMap<>();
                params.put("id", this.paramValue);
                return params;
            }

            case 2: {
                Map<String, String> params = new HashMap<>();
                params.put("page", this.paramValue);
                return params;
            }

            default: {
                Map<String, String> params = new HashMap<>();
                params.put("page", this.paramValue);
                return params;
            }
        }
    }
}
