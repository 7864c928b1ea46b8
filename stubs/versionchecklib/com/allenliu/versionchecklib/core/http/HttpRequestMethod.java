// Stand-in for the update checker (com.allenliu.versionchecklib), which the registry doesn't serve.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    /** POST with the parameters as a JSON object body. */
    POSTJSON
}
