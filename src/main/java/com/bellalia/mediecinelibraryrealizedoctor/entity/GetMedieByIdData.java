/*
 * Wraps one GetMedieById in the shared Result response type.
 */
package com.bellalia.mediecinelibraryrealizedoctor.entity;

import com.bellalia.common.media.entity.Result;

public class GetMedieByIdData extends Result {
    public GetMedieById data;
}
