// Stand-in for the update checker (com.allenliu.versionchecklib), which the registry doesn't serve.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/** Headers sent with the version request. */
public class HttpHeaders extends LinkedHashMap<String, Object> {
}
