// Stands in for NoHttp 1.0's Headers: the header fields of a reply by name.
package com.yolanda.nohttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Headers extends HashMap<String, List<String>> {
    public Headers(Map<String, List<String>> fields) {
        super(fields);
    }
}
