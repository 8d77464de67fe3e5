/*
 * Maps one JSON array element, read with optInt so a missing or non-numeric entry gives 0, to an
 * ad type.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

public final class AdTypeParser implements JsonUtils.ElementMapper {

    @Override
    public final Object parse(JSONArray holder, int index) {
        return ISAdQualityAdType.fromInt(holder.optInt(index));
    }
}
