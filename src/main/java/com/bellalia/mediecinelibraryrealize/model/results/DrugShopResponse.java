/*
 * Result subtype carrying a RecomendData payload in its public data field.
 */
package com.bellalia.mediecinelibraryrealize.model.results;

import com.bellalia.common.media.entity.Result;
import com.bellalia.mediecinelibraryrealize.entity.RecomendData;

public class DrugShopResponse extends Result{
    public RecomendData data;
}
