// Stand-in for the update checker (com.allenliu.versionchecklib), which the registry doesn't serve.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/** Parameters of the version request (sent as a JSON object for POSTJSON). */
public class HttpParams extends LinkedHashMap<String, Object> {
}
